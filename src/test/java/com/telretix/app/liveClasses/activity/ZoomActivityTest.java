/*
 * Drives the live-class screens under Robolectric and checks, through the meeting service's status
 * callbacks, that joining or starting a classroom reaches the in-meeting state or fails as
 * expected. Each test signs in, then walks from a list screen to ZoomActivity by building the next
 * activity from the intent the previous one recorded. A listener registered after setup appends
 * every reported status to the shared list, and the assertions count or compare what it collected.
 * The teacher test also rebuilds ZoomActivity from the same intent after destroying the first one,
 * and opens a rejected meeting from a notification to check the failure path and back navigation.
 */
package com.telretix.app.liveClasses.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.telretix.app.R;
import com.telretix.app.TestSupport;
import com.telretix.app.home.activity.HomeActivity;
import com.telretix.app.liveClasses.model.ZoomDataModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import us.zoom.sdk.MeetingStatus;
import us.zoom.sdk.ZoomSDK;

@RunWith(RobolectricTestRunner.class)
public class ZoomActivityTest {

    /**
     * Receives every MeetingStatus the listener reports, in arrival order. JUnit builds a new test
     * instance per test, so each test starts with an empty list.
     */
    private final List<MeetingStatus> statuses = new ArrayList<>();

    /** A student picks Algebra Live, then its first class, and joins the classroom. */
    @Test
    public void studentJoinsTheClassroom() {
        // Signs in before any activity is built, so each screen's setup already runs with a
        // signed-in user.
        TestSupport.signInAsha();
        SubLiveClassesListActivity courses = Robolectric.buildActivity(SubLiveClassesListActivity.class).setup().get();
        RecyclerView list = courses.findViewById(R.id.recyclerView);
        // The course list fills asynchronously, so the test polls until row 0 is bound; clicking
        // earlier would dereference a null view holder.
        TestSupport.waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Robolectric only records started activities, so the recorded intent is used to build the
        // next screen, carrying whatever extras the click put on it.
        ZoomListActivity classes = Robolectric.buildActivity(ZoomListActivity.class, shadowOf(courses).getNextStartedActivity()).setup().get();
        RecyclerView rows = classes.findViewById(R.id.rv_live_classes_list);
        TestSupport.waitUntil(() -> rows.findViewHolderForAdapterPosition(0) != null);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        ZoomActivity zoom = Robolectric.buildActivity(ZoomActivity.class, shadowOf(classes).getNextStartedActivity()).setup().get();
        // Drains posted main-looper work so the activity's setup has finished before the button
        // and progress bar are read.
        shadowOf(getMainLooper()).idle();
        // Added only after setup, so the list holds only statuses caused by the button click.
        ZoomSDK.getInstance().getMeetingService().addListener((status, error, internal) -> statuses.add(status));
        Button button = zoom.findViewById(R.id.join_start_meeting);
        assertEquals(View.GONE, zoom.findViewById(R.id.progressBar).getVisibility());
        assertEquals("Join the classroom", button.getText().toString());
        button.performClick();
        // Waits for the in-meeting status; the FAILED check that follows makes sure no failure was
        // reported along the way.
        TestSupport.waitUntil(() -> statuses.contains(MeetingStatus.MEETING_STATUS_INMEETING));
        assertFalse(statuses.contains(MeetingStatus.MEETING_STATUS_FAILED));
    }

    /** The teacher starts once per sign-in, also on a later screen (a blank password does nothing, a blank email fails); a bad meeting number fails to join, and back from a notification leaves for home. */
    @Test
    public void teacherStartsAfterSignInAndABadJoinFails() {
        // Signs in with a different account than the student test; the label assertion below shows
        // the screen then offers to start rather than join.
        TestSupport.signIn("token-teacher", 9, "Vikram Sen");
        // Built directly with the course id extra instead of walking from the course list.
        ZoomListActivity classes = Robolectric.buildActivity(ZoomListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ZoomListActivity.class).putExtra("live_classes_id", "101")).setup().get();
        RecyclerView rows = classes.findViewById(R.id.rv_live_classes_list);
        TestSupport.waitUntil(() -> rows.getAdapter() != null && rows.findViewHolderForAdapterPosition(0) != null);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The controller is kept so this first screen can later be paused, stopped and destroyed.
        ActivityController<ZoomActivity> first = Robolectric.buildActivity(ZoomActivity.class, shadowOf(classes).getNextStartedActivity()).setup();
        ZoomActivity zoom = first.get();
        shadowOf(getMainLooper()).idle();
        ZoomSDK.getInstance().getMeetingService().addListener((status, error, internal) -> statuses.add(status));
        Button button = zoom.findViewById(R.id.join_start_meeting);
        assertEquals("Start the classroom", button.getText().toString());
        // Three start attempts. Trace: after the single-space password nothing has been reported,
        // after each "secret" the list is non-empty, and the count after the loop is two
        // in-meeting statuses, one per accepted attempt.
        for (String password : new String[]{" ", "secret", "secret"}) {
            button.performClick();
            // Each click opens a fresh login dialog, and getLatestDialog returns that one rather
            // than the previous one.
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            ((TextView) dialog.findViewById(R.id.email_input)).setText("vikram.sen@example.com");
            ((TextView) dialog.findViewById(R.id.pw_input)).setText(password);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(getMainLooper()).idle();
            assertFalse(dialog.isShowing());
            // True only for the single-space password, where no status may have arrived yet; for
            // the later passwords at least one status must be present.
            assertEquals(password.equals(" "), statuses.isEmpty());
            assertEquals(View.GONE, zoom.findViewById(R.id.progressBar).getVisibility());
        }
        assertEquals(2, Collections.frequency(statuses, MeetingStatus.MEETING_STATUS_INMEETING));
        // Destroys the first screen so the next one, built from the same intent, shows that
        // starting still works on a later screen.
        first.pause().stop().destroy();
        ZoomActivity again = Robolectric.buildActivity(ZoomActivity.class, zoom.getIntent()).setup().get();
        shadowOf(getMainLooper()).idle();
        // The empty email must produce the login-failure toast checked after the loop; the filled
        // email then starts the meeting, raising the in-meeting count from 2 to 3.
        for (String email : new String[]{"", "vikram.sen@example.com"}) {
            again.findViewById(R.id.join_start_meeting).performClick();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            ((TextView) dialog.findViewById(R.id.email_input)).setText(email);
            ((TextView) dialog.findViewById(R.id.pw_input)).setText("secret");
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(getMainLooper()).idle();
            assertEquals(View.GONE, again.findViewById(R.id.progressBar).getVisibility());
        }
        assertTrue(ShadowToast.showedToast("Zoom login failed 1"));
        assertEquals(3, Collections.frequency(statuses, MeetingStatus.MEETING_STATUS_INMEETING));

        // Drops earlier statuses so the next assertion sees only those from the rejected meeting.
        statuses.clear();
        // A meeting model the service does not accept, opened as if from a notification; joining
        // it must report exactly one FAILED status.
        ZoomActivity bad = Robolectric.buildActivity(ZoomActivity.class, new Intent(zoom, ZoomActivity.class)
                .putExtra("zoom_data", new ZoomDataModel("12345", "x", true)).putExtra("from_notification", true)).setup().get();
        shadowOf(getMainLooper()).idle();
        bad.findViewById(R.id.join_start_meeting).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(List.of(MeetingStatus.MEETING_STATUS_FAILED), statuses);
        // After the failure the main container stays visible and the progress bar hidden, so the
        // screen can be used again.
        assertEquals(View.VISIBLE, bad.findViewById(R.id.main_container).getVisibility());
        assertEquals(View.GONE, bad.findViewById(R.id.progressBar).getVisibility());
        // Because the screen came from a notification, back starts HomeActivity and finishes this
        // screen.
        bad.onBackPressed();
        assertEquals(HomeActivity.class.getName(), shadowOf(bad).getNextStartedActivity().getComponent().getClassName());
        assertTrue(bad.isFinishing());
    }
}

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
import com.telretix.app.liveClasses.model.ZoomDataModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import us.zoom.sdk.MeetingStatus;
import us.zoom.sdk.ZoomSDK;

@RunWith(RobolectricTestRunner.class)
public class ZoomActivityTest {

    private final List<MeetingStatus> statuses = new ArrayList<>();

    /** A student picks Algebra Live, then its first class, and joins the classroom. */
    @Test
    public void studentJoinsTheClassroom() {
        TestSupport.signInAsha();
        SubLiveClassesListActivity courses = Robolectric.buildActivity(SubLiveClassesListActivity.class).setup().get();
        RecyclerView list = courses.findViewById(R.id.recyclerView);
        TestSupport.waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ZoomListActivity classes = Robolectric.buildActivity(ZoomListActivity.class, shadowOf(courses).getNextStartedActivity()).setup().get();
        RecyclerView rows = classes.findViewById(R.id.rv_live_classes_list);
        TestSupport.waitUntil(() -> rows.findViewHolderForAdapterPosition(0) != null);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        ZoomActivity zoom = Robolectric.buildActivity(ZoomActivity.class, shadowOf(classes).getNextStartedActivity()).setup().get();
        shadowOf(getMainLooper()).idle();
        ZoomSDK.getInstance().getMeetingService().addListener((status, error, internal) -> statuses.add(status));
        Button button = zoom.findViewById(R.id.join_start_meeting);
        assertEquals(View.GONE, zoom.findViewById(R.id.progressBar).getVisibility());
        assertEquals("Join the classroom", button.getText().toString());
        button.performClick();
        TestSupport.waitUntil(() -> statuses.contains(MeetingStatus.MEETING_STATUS_INMEETING));
        assertFalse(statuses.contains(MeetingStatus.MEETING_STATUS_FAILED));
    }

    /** The teacher starts after signing in (a blank password does nothing); a bad meeting number fails to join. */
    @Test
    public void teacherStartsAfterSignInAndABadJoinFails() {
        TestSupport.signIn("token-teacher", 9, "Vikram Sen");
        ZoomListActivity classes = Robolectric.buildActivity(ZoomListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ZoomListActivity.class).putExtra("live_classes_id", "101")).setup().get();
        RecyclerView rows = classes.findViewById(R.id.rv_live_classes_list);
        TestSupport.waitUntil(() -> rows.getAdapter() != null && rows.findViewHolderForAdapterPosition(0) != null);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        ZoomActivity zoom = Robolectric.buildActivity(ZoomActivity.class, shadowOf(classes).getNextStartedActivity()).setup().get();
        shadowOf(getMainLooper()).idle();
        ZoomSDK.getInstance().getMeetingService().addListener((status, error, internal) -> statuses.add(status));
        Button button = zoom.findViewById(R.id.join_start_meeting);
        assertEquals("Start the classroom", button.getText().toString());
        for (String password : new String[]{" ", "secret"}) {
            button.performClick();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            ((TextView) dialog.findViewById(R.id.email_input)).setText("vikram.sen@example.com");
            ((TextView) dialog.findViewById(R.id.pw_input)).setText(password);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(getMainLooper()).idle();
            assertFalse(dialog.isShowing());
            assertEquals(password.equals(" "), statuses.isEmpty());
            assertEquals(View.GONE, zoom.findViewById(R.id.progressBar).getVisibility());
        }
        assertTrue(statuses.contains(MeetingStatus.MEETING_STATUS_INMEETING));

        statuses.clear();
        ZoomActivity bad = Robolectric.buildActivity(ZoomActivity.class, new Intent(zoom, ZoomActivity.class)
                .putExtra("zoom_data", new ZoomDataModel("12345", "x", true))).setup().get();
        shadowOf(getMainLooper()).idle();
        bad.findViewById(R.id.join_start_meeting).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(List.of(MeetingStatus.MEETING_STATUS_FAILED), statuses);
        assertEquals(View.VISIBLE, bad.findViewById(R.id.main_container).getVisibility());
        assertEquals(View.GONE, bad.findViewById(R.id.progressBar).getVisibility());
    }
}

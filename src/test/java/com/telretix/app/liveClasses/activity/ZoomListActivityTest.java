/*
 * Checks that ZoomListActivity, opened with a course id, fetches that course's classes and binds
 * each row's title, time, header, attachment link, quiz link and background. The row actions are
 * then tapped, and the intents the activity records are inspected. Leaving the screen is also
 * covered: when it was opened from a notification, both back and the toolbar's navigation icon go
 * to HomeActivity. An id with no course makes the screen finish by itself and open
 * SubscriptionScreen.
 */
package com.telretix.app.liveClasses.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telretix.app.R;
import com.telretix.app.Subscription.Activity.SubscriptionScreen;
import com.telretix.app.TestSupport;
import com.telretix.app.home.activity.HomeActivity;
import com.telretix.app.quiz.activity.QuizIntroductionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ZoomListActivityTest {

    /** From a notification the course is fetched and listed; attachment, quiz, back, the toolbar's navigation and an unknown id behave. */
    @Test
    public void listsTheFetchedCourseAndOpensItsAttachmentAndQuiz() {
        TestSupport.signInAsha();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ZoomListActivity.class)
                .putExtra("live_classes_id", "101").putExtra("from_notification", true);
        ZoomListActivity activity = Robolectric.buildActivity(ZoomListActivity.class, open).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_live_classes_list);
        // The adapter is set only once the fetch returns, so the test waits for it and then idles
        // the looper so the rows get bound.
        TestSupport.waitUntil(() -> list.getAdapter() != null);
        shadowOf(getMainLooper()).idle();
        // Expected title and formatted time for each row, in adapter order.
        String[][] rows = {{"Warm-up Session", "17 Dec 2026, 08:15 AM"}, {"Linear Equations", "17 Dec 2026, 10:00 AM"},
                {"Quadratic Equations", "17 Dec 2026, 03:30 PM"}};
        // Backgrounds alternate light grey, white, light grey by position; only row 0 shows a
        // header, only row 1 an attachment and only row 2 a quiz.
        int[] colors = {R.color.mine_custom_light_grey, R.color.white, R.color.mine_custom_light_grey};
        assertEquals(3, list.getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(rows[i][0], ((TextView) row.findViewById(R.id.tv_youtube_class_title)).getText().toString());
            assertEquals(rows[i][1], ((TextView) row.findViewById(R.id.txtDescription)).getText().toString());
            assertEquals(i == 0 ? View.VISIBLE : View.GONE, row.findViewById(R.id.header).getVisibility());
            assertEquals(i == 1 ? View.VISIBLE : View.GONE, row.findViewById(R.id.lt_attachment).getVisibility());
            assertEquals(i == 2 ? View.VISIBLE : View.GONE, row.findViewById(R.id.lt_quiz).getVisibility());
            // The row background is a plain ColorDrawable, so its colour can be compared directly
            // with the resource colour.
            assertEquals(ContextCompat.getColor(activity, colors[i]), ((ColorDrawable) row.getBackground()).getColor());
        }

        // The attachment tap sends an ACTION_VIEW intent whose data is the row's document address.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.lt_attachment).performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("https://mps.sgp1.digitaloceanspaces.com/prod/docs/livecourses/notes/algebra.pdf", viewer.getDataString());
        // With activity checking on, nothing in the test environment handles the view intent, so
        // the second tap must show the application-not-found toast. Checking is switched off again
        // so later starts are only recorded.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.lt_attachment).performClick();
        assertEquals(activity.getString(R.string.application_not_found), ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        // The quiz link opens QuizIntroductionActivity with the row's quiz id; -1 is only the
        // fallback that makes the check fail if the extra is missing.
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.lt_quiz).performClick();
        Intent quiz = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuizIntroductionActivity.class.getName(), quiz.getComponent().getClassName());
        assertEquals(41, quiz.getIntExtra("QUIZ_ID", -1));
        activity.onBackPressed();
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        Toolbar toolbar = activity.findViewById(R.id.toolbar_normal);
        // The navigation icon has no id, so it is found as the toolbar's ImageButton child and
        // clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A course id that returns no course. The screen finishes on its own once the fetch
        // answers, which is why the test polls isFinishing.
        ZoomListActivity none = Robolectric.buildActivity(ZoomListActivity.class,
                new Intent(activity, ZoomListActivity.class).putExtra("live_classes_id", "999")).setup().get();
        TestSupport.waitUntil(none::isFinishing);
        assertEquals(SubscriptionScreen.class.getName(), shadowOf(none).getNextStartedActivity().getComponent().getClassName());
    }
}

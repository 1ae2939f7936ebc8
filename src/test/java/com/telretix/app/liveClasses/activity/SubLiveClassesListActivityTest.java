/*
 * Checks the live classes list screen and LiveClassesViewModel against the server replacement,
 * with different tokens. The first test waits for the adapter to fill from the network, then taps
 * each row and reads the intent Robolectric records instead of launching it. The second test
 * observes the view model's LiveData with observeForever, which needs no lifecycle owner. It
 * collects every published value in a list, so that a published null can be told apart from
 * nothing published.
 */
package com.telretix.app.liveClasses.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telretix.app.R;
import com.telretix.app.TestSupport;
import com.telretix.app.liveClasses.model.LiveClassesCoursesItem;
import com.telretix.app.liveClasses.model.LiveClassesItem;
import com.telretix.app.liveClasses.viewmodel.LiveClassesViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SubLiveClassesListActivityTest {

    /** Asha's four live courses are listed and each tap opens the screen its course calls for. */
    @Test
    public void listsCoursesAndOpensTheTappedOne() {
        TestSupport.signInAsha();
        SubLiveClassesListActivity activity = Robolectric.buildActivity(SubLiveClassesListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Rows exist only after the reply arrives. Idling once more lets the RecyclerView lay them
        // out before view holders are looked up.
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 4);
        shadowOf(getMainLooper()).idle();
        String[] titles = {"Algebra Live", "Reasoning Daily", "Current Affairs Archive", "English Grammar Live"};
        // A null entry means the tap must start nothing, as for the fourth course.
        Class<?>[] screens = {ZoomListActivity.class, LiveClassesActivity.class, LiveClassesActivity.class, null};
        for (int i = 0; i < 4; i++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            assertEquals(titles[i], ((TextView) row.itemView.findViewById(R.id.tv_course_title)).getText().toString());
            row.itemView.performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only its own
            // tap.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (screens[i] == null) {
                assertNull(next);
            } else {
                assertEquals(screens[i].getName(), next.getComponent().getClassName());
                // Course ids run from 101 to 104 in list order and travel as a Serializable extra.
                assertEquals(101 + i, ((LiveClassesCoursesItem) next.getSerializableExtra("live_classes_data")).getId().intValue());
            }
        }
    }

    /** An empty answer publishes an empty list, a refused unfiltered call null, a refused filtered call nothing. */
    @Test
    public void viewModelPublishesEmptyNullOrNothing() throws InterruptedException {
        // Karan's token gets an empty list from the server replacement.
        TestSupport.signIn("token-karan", 13, "Karan Shah");
        List<List<LiveClassesItem>> empty = new ArrayList<>();
        new LiveClassesViewModel().getSubscriptionLiveList().observeForever(empty::add);
        TestSupport.waitUntil(() -> !empty.isEmpty());
        assertTrue(empty.get(0).isEmpty());

        // An unknown token with Asha's id gets its calls refused.
        TestSupport.signIn("token-unknown", 7, "Asha Rao");
        List<List<LiveClassesItem>> filtered = new ArrayList<>();
        new LiveClassesViewModel().getSubscriptionLiveList("101").observeForever(filtered::add);
        List<List<LiveClassesItem>> unfiltered = new ArrayList<>();
        new LiveClassesViewModel().getSubscriptionLiveList().observeForever(unfiltered::add);
        TestSupport.waitUntil(() -> !unfiltered.isEmpty());
        assertNull(unfiltered.get(0));
        // The filtered call gives no value to wait for, so the test sleeps for the reply and idles
        // the looper before asserting that nothing was published.
        Thread.sleep(300);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(filtered.isEmpty());
    }
}

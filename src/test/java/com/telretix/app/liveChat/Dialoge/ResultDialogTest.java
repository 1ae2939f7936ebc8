/*
 * Drives ResultDialog in a bare AppCompatActivity against the server replacement. The main
 * looper's clock is advanced by hand to run out the quiz and wait timers. show() turns the quiz
 * JSON into a GoLiveResponse, or passes null, and commits the dialog as a fragment over
 * android.R.id.content. Each dialog's callback appends to responses, so a list holding one true
 * means one close was reported with true.
 */
package com.telretix.app.liveChat.Dialoge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.telretix.app.R;
import com.telretix.app.TestSupport;
import com.telretix.app.network.CommunicationManager;
import com.telretix.app.liveChat.Model.GoLiveResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ResultDialogTest {

    /**
     * Shared by every show() call within one test; the third test checks it after the first
     * dialog's close and before it shows the second dialog.
     */
    private final List<Boolean> responses = new ArrayList<>();
    /**
     * Keeps the latest host so the third test can recreate it.
     */
    private ActivityController<AppCompatActivity> controller;

    private View show(boolean isAttempt, String json) {
        controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity host = controller.get();
        ResultDialog dialog = new ResultDialog(host, responses::add, isAttempt, json == null ? null : new Gson().fromJson(json, GoLiveResponse.class));
        // commitNow attaches the fragment at once, and the idle that follows runs what it posts
        // while starting.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, dialog).commitNow();
        shadowOf(getMainLooper()).idle();
        return dialog.getView();
    }

    /**
     * Reads a row by child index, which matches the adapter position only while no row has
     * scrolled off.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /** Asha answers quiz 501 in 5 s; after the quiz time and the wait the result shows her pick and her row on the leaderboards. */
    @Test
    public void answeredQuizShowsResultWithLeaderboard() {
        TestSupport.signInAsha();
        View view = show(true, "{\"id\":501,\"title\":\"Which number is prime?\",\"duration\":20,"
                + "\"options\":[{\"id\":1,\"option\":\"21\"},{\"id\":2,\"option\":\"23\"},{\"id\":3,\"option\":\"27\"}]}");
        RecyclerView options = view.findViewById(R.id.mcq_recyclerview);
        // Advances the dialog's timer without real waiting.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Child 1 is the option "23", whose id is 2.
        options.getChildAt(1).performClick();
        assertEquals("Answer is submitted please wait", ShadowToast.getTextOfLatestToast());
        // While the answer is pending the close button is hidden but keeps its space.
        assertEquals(View.INVISIBLE, view.findViewById(R.id.cancel).getVisibility());
        TestSupport.waitUntil(() -> {
            try {
                // Polls the server directly until it records option 1 as selected, so the
                // submission has landed before the timers are run out.
                return CommunicationManager.getInstance().getQuizResult(501).execute().body().getGoLiveResponse().getOptions().get(1).isSelected();
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        });
        // 5 s have already passed, so 15 s more reaches the 20 s duration. The 30 s idle then runs
        // past the wait that follows.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(15));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(30));
        // The result reply arrives off the main thread, so the looper is run until the no-result
        // view is gone.
        TestSupport.waitUntil(() -> view.findViewById(R.id.linNoResult).getVisibility() == View.GONE);
        shadowOf(getMainLooper()).idle();

        assertEquals(View.VISIBLE, view.findViewById(R.id.cancel).getVisibility());
        assertEquals("Your answer", text(options, 1, R.id.tv_your_answer));
        assertEquals(View.VISIBLE, options.getChildAt(1).findViewById(R.id.tv_option_correct).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.smallLeaderBoard).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.bigLeaderBoard).getVisibility());
        RecyclerView small = view.findViewById(R.id.leaderboard_recyclerView);
        assertEquals("Asha Rao", text(small, 0, R.id.tv_name));
        // drop_down swaps the small leaderboard for the big one, and drop_up swaps them back.
        view.findViewById(R.id.drop_down).performClick();
        assertEquals(View.GONE, view.findViewById(R.id.smallLeaderBoard).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.bigLeaderBoard).getVisibility());
        view.findViewById(R.id.drop_up).performClick();
        assertEquals(View.VISIBLE, view.findViewById(R.id.smallLeaderBoard).getVisibility());
        view.findViewById(R.id.cancel).performClick();
        assertEquals(List.of(true), responses);
        // Closing after an answer stores the quiz in Hawk under liveQuizId, as a map from the id
        // string to "finished".
        assertEquals(Map.of("501", "finished"), Hawk.get("liveQuizId"));
    }

    /** When the result request is refused after an answer, the close button comes back. */
    @Test
    public void refusedResultStillOffersClose() {
        TestSupport.signInAsha();
        View view = show(true, "{\"id\":999,\"title\":\"Which number is even?\",\"duration\":20,\"options\":[{\"id\":1,\"option\":\"4\"}]}");
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        ((RecyclerView) view.findViewById(R.id.mcq_recyclerview)).getChildAt(0).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(15));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(30));
        // No result arrives here, so the test waits for the close button instead of for
        // linNoResult.
        TestSupport.waitUntil(() -> view.findViewById(R.id.cancel).getVisibility() == View.VISIBLE);
        view.findViewById(R.id.cancel).performClick();
        assertEquals(List.of(true), responses);
    }

    /** A response without isAttempt is shown as a result at once, with no timer; no response, also after recreation, gives empty leaderboards. */
    @Test
    public void resultOnlyAndEmptyForms() {
        // With isAttempt false, the percentages, is_correct and leaderboard come from the JSON
        // itself. This test makes no sign-in.
        View view = show(false, "{\"id\":501,\"title\":\"Which number is prime?\",\"duration\":20,\"options\":["
                + "{\"id\":1,\"option\":\"21\",\"percentage\":25},{\"id\":2,\"option\":\"23\",\"is_correct\":true,\"percentage\":75}],"
                + "\"leader_board\":{\"data\":[{\"rank\":1,\"name\":\"Meera Das\",\"correct\":true,\"seconds\":7}]}}");
        RecyclerView options = view.findViewById(R.id.mcq_recyclerview);
        // The timer view is INVISIBLE, keeping its space, rather than GONE.
        assertEquals(View.INVISIBLE, view.findViewById(R.id.timeView).getVisibility());
        // The percentage gets a percent sign: 75 becomes "75%".
        assertEquals("75%", text(options, 1, R.id.tv_option_percentage));
        assertEquals(View.VISIBLE, options.getChildAt(1).findViewById(R.id.tv_option_correct).getVisibility());
        // Option "21" has no is_correct field, and its correct mark is GONE.
        assertEquals(View.GONE, options.getChildAt(0).findViewById(R.id.tv_option_correct).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.smallLeaderBoard).getVisibility());
        assertEquals("Meera Das", text(view.findViewById(R.id.leaderboard_recyclerView), 0, R.id.tv_name));
        view.findViewById(R.id.cancel).performClick();
        assertEquals(List.of(true), responses);

        // responses still holds only the first close, because this dialog is never closed.
        View empty = show(true, null);
        // A null response still gets both adapters, each with zero rows.
        assertEquals(0, ((RecyclerView) empty.findViewById(R.id.leaderboard_recyclerView)).getAdapter().getItemCount());
        assertEquals(0, ((RecyclerView) empty.findViewById(R.id.leaderboard_big_recyclerView)).getAdapter().getItemCount());
        assertTrue(empty.findViewById(R.id.live_quiz_container).isShown());
        // recreate() destroys and rebuilds the host, and controller.get() now returns the new
        // activity. The assert expects the dialog to be restored there.
        controller.recreate();
        shadowOf(getMainLooper()).idle();
        assertTrue(controller.get().findViewById(R.id.live_quiz_container).isShown());
    }
}

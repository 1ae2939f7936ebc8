/*
 * Exercises the mock-test home screen: the category spinner, paged package list, pull to refresh,
 * type filter popup and header buttons. The first test restores a saved category from preferences,
 * switches category, and checks that the new id is saved and used in the search intent. The second
 * test pages by scrolling to the last row and advancing the looper. It swaps the sign-in to an
 * expired token so that one page request fails, then checks that refresh and filters restart from
 * page 1 and that a failed first page shows an empty state.
 */
package com.telretix.app.mocktest.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telretix.app.R;
import com.telretix.app.TestSupport;
import com.telretix.app.app.PathshalaApplication;
import com.telretix.app.bookmarks.activity.BookmarksActivity;
import com.telretix.app.mocktest.adapter.MockPackageMainAdapter;
import com.telretix.app.mocktest.database.HawkHandler;
import com.telretix.app.mocktest.viewmodel.PackageViewAllModel;
import com.telretix.app.preference.TelreTixPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MockHomeMainActivityTest {

    /** The saved category is restored, choosing another loads its page 1 and saves its id; search, bookmark, the reload after rating and back work. */
    @Test
    public void choosingCategoryLoadsItsFirstPageAndSavesIt() {
        TestSupport.signInAsha();
        // Stores category id 2 before the activity is created, so setup restores it; the spinner
        // then shows SSC and the list loads three packages.
        new TelreTixPreferences(RuntimeEnvironment.getApplication()).addOrUpdateInt("SELECTED_PREFERENCE_DATA_ID", 2);
        ActivityController<MockHomeMainActivity> controller = Robolectric.buildActivity(MockHomeMainActivity.class).setup();
        MockHomeMainActivity activity = controller.get();
        Spinner spinner = activity.findViewById(R.id.sectionSpinnerMock);
        RecyclerView list = activity.findViewById(R.id.mockHomeRecyclerView);
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("SSC", spinner.getSelectedItem());

        // Position 0 loads that category's first page of ten packages and saves its id, which the
        // application then reports as 1.
        spinner.setSelection(0);
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 10);
        assertEquals(1, PathshalaApplication.getInstance().getSelectedPreferenceId());
        assertEquals("IBPS PO Mock Test 1", ((TextView) list.getChildAt(0).findViewById(R.id.tv_package_title)).getText());

        // Search opens the view-all screen in "all" mode, with the current category id passed as a
        // string.
        activity.findViewById(R.id.searchImage).performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(MockHomeViewAllActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("all", search.getStringExtra("type"));
        assertEquals("1", search.getStringExtra("categoryId"));
        assertEquals("Search Mocktest Packages", search.getStringExtra("title"));
        activity.findViewById(R.id.bookmarkImage).performClick();
        Intent bookmarks = shadowOf(activity).getNextStartedActivity();
        assertEquals(BookmarksActivity.class.getName(), bookmarks.getComponent().getClassName());
        assertEquals(0, bookmarks.getIntExtra("position", -1));

        // Sets the rated flag, then pauses and resumes. After the resume the list is rebuilt with
        // a MockPackageMainAdapter holding three items, and the flag is cleared again.
        HawkHandler.setUserRated(true);
        controller.pause().resume();
        TestSupport.waitUntil(() -> list.getAdapter() instanceof MockPackageMainAdapter && list.getAdapter().getItemCount() == 3);
        assertFalse(HawkHandler.isUserRated());
        activity.findViewById(R.id.img_arrow_back).performClick();
        assertTrue(activity.isFinishing());
    }

    /** Paging asks again for a refused page and stops at the answer's last page, pull to refresh reloads from page 1, a filter reloads page 1 of its type and keeps its tick when tapped again, and a failed page 1 shows "No data found". */
    @Test
    public void pagingStopsAtLastPageFilterReloadsAndFailedFirstPageShowsNoData() throws Exception {
        TestSupport.signInAsha();
        MockHomeMainActivity activity = Robolectric.buildActivity(MockHomeMainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.mockHomeRecyclerView);
        // Uses the activity as the ViewModelProvider owner, so this returns the activity's own
        // model and its error LiveData.
        PackageViewAllModel model = new ViewModelProvider(activity).get(PackageViewAllModel.class);
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 10);
        // Swaps to an expired token after page 1 has loaded, so the next page request is refused
        // and sets the error flag.
        TestSupport.signIn("token-expired", 7, "Asha Rao");
        list.scrollToPosition(9);
        // Advancing the looper clock by 1100 ms lets delayed work posted by the scroll run before
        // the error flag is awaited.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1100));
        TestSupport.waitUntil(() -> model.isError().getValue() == Boolean.TRUE);
        // Restores a valid sign-in and scrolls back, so the next scroll to the end asks for the
        // refused page again.
        TestSupport.signInAsha();
        list.scrollToPosition(0);
        shadowOf(getMainLooper()).idle();
        // Counts go from 10 to 20, then 25, then 25. The refused page is fetched again, the next
        // page adds only five, and the third scroll adds nothing because the answer's last page
        // was reached.
        for (int expected : new int[]{20, 25, 25}) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1100));
            // A real sleep gives the background network threads time to answer; idling the looper
            // does not wait for them.
            Thread.sleep(300);
            TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == expected);
        }
        assertFalse(model.isError().getValue());
        // SwipeRefreshLayout has no public way to trigger a refresh, so its private listener is
        // read by reflection and onRefresh is called as a pull gesture would call it.
        Field refresh = SwipeRefreshLayout.class.getDeclaredField("mListener");
        refresh.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) refresh.get(activity.findViewById(R.id.swipe_to_refresh))).onRefresh();
        // Refresh goes back to page 1 with ten items, and one more scroll reaching 20 shows that
        // paging restarted from there.
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 10);
        list.scrollToPosition(9);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1100));
        Thread.sleep(300);
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 20);

        // The refine list inside the popup is laid out only after the looper idles, so getChildAt
        // finds its rows.
        activity.findViewById(R.id.filter_btn).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        shadowOf(getMainLooper()).idle();
        RecyclerView refine = popup.getContentView().findViewById(R.id.recycler_refine);
        // Tapping row 1 closes the popup and reloads page 1 of that type, seven packages, whose
        // first row reads "free".
        refine.getChildAt(1).performClick();
        assertFalse(popup.isShowing());
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 7);
        shadowOf(getMainLooper()).idle();
        assertEquals("free", ((TextView) list.getChildAt(0).findViewById(R.id.tv_package_type)).getText());
        activity.findViewById(R.id.filter_btn).performClick();
        shadowOf(getMainLooper()).idle();
        // While row 1 is active, row 3 shows the plain ic_select drawable. Tapping row 1 again
        // must keep its ic_select_tick when the popup is next opened.
        ImageView allTick = refine.getChildAt(3).findViewById(R.id.iv_refine_select);
        assertEquals(R.drawable.ic_select, shadowOf(allTick.getDrawable()).getCreatedFromResId());
        refine.getChildAt(1).performClick();
        activity.findViewById(R.id.filter_btn).performClick();
        shadowOf(getMainLooper()).idle();
        ImageView freeTick = refine.getChildAt(1).findViewById(R.id.iv_refine_select);
        assertEquals(R.drawable.ic_select_tick, shadowOf(freeTick.getDrawable()).getCreatedFromResId());

        ((Spinner) activity.findViewById(R.id.sectionSpinnerMock)).setSelection(2);
        // Position 2 makes page 1 fail, so the screen hides the list and shows "No data found" in
        // the loading text.
        TextView loadingText = activity.findViewById(R.id.loadingText);
        TestSupport.waitUntil(() -> loadingText.getVisibility() == View.VISIBLE);
        assertEquals("No data found", loadingText.getText());
        assertEquals(View.GONE, list.getVisibility());
    }
}

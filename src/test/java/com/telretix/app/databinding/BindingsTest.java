/*
 * Checks that the generated view binding classes inflate and expose the listed views. The
 * launcher's inflater is used so that the app theme applies. Some asserts reach a view through a
 * nested include, such as include4 or promoLayout.
 */
package com.telretix.app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.telretix.app.home.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    /** Each binding class inflates its layout and binds its views under the app theme. */
    @Test
    public void everyBindingInflates() {
        // Only the launcher's inflater is used; setup() runs it through onResume so its theme is
        // in place.
        LayoutInflater inflater = Robolectric.buildActivity(HomeActivity.class).setup().get().getLayoutInflater();

        assertNotNull(ActivityLiveClassesBinding.inflate(inflater).youtubePlayerView);
        assertNotNull(ActivityMockHomeScreenBinding.inflate(inflater).swipeToRefresh);
        assertNotNull(ActivityScannerBinding.inflate(inflater).scannerView);
        assertNotNull(ActivityZoomBinding.inflate(inflater).joinStartMeeting);
        assertNotNull(ActivityZoomListBinding.inflate(inflater).include4.toolbarNormal);
        assertNotNull(LoProceedChkOutBinding.inflate(inflater).promoLayout.etPromoCode);
        assertNotNull(NotificationSettingsItemBinding.inflate(inflater).notifTitle);
        assertNotNull(PromoCodeApplyLayoutBinding.inflate(inflater).apply);
        assertNotNull(PromoCodeLayout2Binding.inflate(inflater).availableStatus);
        assertNotNull(PromocodeLayoutBinding.inflate(inflater).receiverStatus);
        assertNotNull(ToolbarNormalBinding.inflate(inflater).icBack);
        assertNotNull(ZoomAlertDialogBinding.inflate(inflater).pwLayout);

        FrameLayout item = new FrameLayout(inflater.getContext());
        // The two-argument inflate attaches the layout to the given parent and returns that parent
        // as root, so the frame gains exactly one child.
        assertEquals(item, BottomNavigationBadgeBinding.inflate(inflater, item).getRoot());
        assertEquals(1, item.getChildCount());
    }
}

/*
 * Signs Asha in, starts the launcher, and follows one navigation tap. Robolectric records the
 * started intent rather than launching it. The test builds the mock test screen from that intent
 * and checks that its own navigation marks its item.
 */
package com.telretix.app.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telretix.app.R;
import com.telretix.app.TestSupport;
import com.telretix.app.mocktest.activity.MockHomeMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /** The launcher shows its navigation with Home checked; tapping Mock tests opens that screen with its item checked. */
    @Test
    public void startsAndOpensMockTests() {
        TestSupport.signInAsha();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        BottomNavigationView navigation = home.findViewById(R.id.bottom_navigation);
        assertTrue(navigation.getMenu().findItem(R.id.navigation_home).isChecked());

        // The item view carries the menu item's id, so clicking it goes through the navigation
        // listener like a user tap.
        home.findViewById(R.id.navigation_mock_test).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        // Only the target class is compared; the intent's extras are not checked.
        assertEquals(MockHomeMainActivity.class.getName(), next.getComponent().getClassName());

        MockHomeMainActivity mock = Robolectric.buildActivity(MockHomeMainActivity.class, next).setup().get();
        BottomNavigationView mockNavigation = mock.findViewById(R.id.bottom_navigation);
        assertTrue(mockNavigation.getMenu().findItem(R.id.navigation_mock_test).isChecked());
    }
}

/*
 * Built through setup(), so the launcher has run onCreate, onStart and onResume before its views
 * are walked. The walk prints visible text depth-first, and prints the navigation bar as its menu
 * titles, with an asterisk after the checked one.
 */
package com.telretix.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telretix.app.home.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Not a test: the README's start command. Launches the launcher signed in as Asha against the server
 * replacement, prints what the screen shows, and with -Dopen=<menu id name> taps that bottom
 * navigation item and prints the screen it opens once the server has answered.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        TestSupport.signInAsha();
        Activity screen = Robolectric.buildActivity(HomeActivity.class).setup().get();
        print(screen);
        String open = System.getProperty("open");
        if (open != null) {
            BottomNavigationView navigation = screen.findViewById(R.id.bottom_navigation);
            // The property names a field of R.id, read by reflection, so an unknown name throws
            // NoSuchFieldException. Selecting the item runs the navigation listener, which records
            // the start instead of launching it.
            navigation.setSelectedItemId(R.id.class.getField(open).getInt(null));
            Intent next = shadowOf(screen).getNextStartedActivity();
            // Robolectric does not launch the recorded intent, so the named class is built with
            // that intent.
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            // The sleep gives the network reply time to arrive off the main thread. The wait,
            // whose condition is always true, then idles the main looper once so the reply's
            // callbacks run before printing.
            Thread.sleep(1500);
            TestSupport.waitUntil(() -> true);
            print(screen);
        }
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // A hidden or gone view is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Its menu is printed instead of its child views, and its subtree is not walked.
        if (view instanceof BottomNavigationView) {
            BottomNavigationView navigation = (BottomNavigationView) view;
            for (int i = 0; i < navigation.getMenu().size(); i++) {
                System.out.println(indent + "[" + navigation.getMenu().getItem(i).getTitle() + "]"
                        + (navigation.getMenu().getItem(i).isChecked() ? " *" : ""));
            }
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        // Each nesting level adds two spaces of indent.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}

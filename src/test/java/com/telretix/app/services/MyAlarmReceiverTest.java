/*
 * Calls MyAlarmReceiver.onReceive directly with the application context, then reads the
 * notification it posts through Robolectric's shadow NotificationManager. The tests check the
 * channel, title and text, and the Intent wrapped in the content PendingIntent. They cover a
 * signed-in user and a signed-out user, and an intent without any extras.
 */
package com.telretix.app.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.telretix.app.TestSupport;
import com.telretix.app.home.activity.HomeActivity;
import com.telretix.app.youtube.activity.YoutubeLiveActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyAlarmReceiverTest {

    /**
     * The title field of this JSON becomes the notification text, "Algebra at 10".
     */
    private static final String SNIPPET = "{\"title\":\"Algebra at 10\"}";

    /** A reminder for a signed-in user posts the class on classes_alarm, opening the live screen with the snippet. */
    @Test
    public void reminderOpensLiveScreen() {
        TestSupport.signInAsha();
        Notification notification = fire(new Intent().putExtra("SCHEDULED_CLASSES_DATA", SNIPPET).putExtra("ALERT_TYPE_REMINDER", true));

        assertEquals("classes_alarm", notification.getChannelId());
        assertEquals("Class has started please join", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Algebra at 10", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // getSavedIntent returns the Intent that the content PendingIntent was built from, so its
        // target and extras can be checked.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(YoutubeLiveActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(SNIPPET, open.getStringExtra("YOUTUBE_SNIPPET_FROM_NOTIF"));
        assertTrue(open.getBooleanExtra("YOUTUBE_LAUNCH_FROM_NOTIFICATION", false));
    }

    /** Signed out the tap opens the launcher; without the snippet extra the text is empty and the title plain. */
    @Test
    public void signedOutAndMissingSnippet() {
        // No sign-in happens in this test, so the receiver sees no user and the tap leads to
        // HomeActivity, still carrying the snippet and the launch flag.
        Notification notification = fire(new Intent().putExtra("SCHEDULED_CLASSES_DATA", SNIPPET).putExtra("ALERT_TYPE_REMINDER", true));
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(SNIPPET, open.getStringExtra("YOUTUBE_SNIPPET_FROM_NOTIF"));
        assertTrue(open.getBooleanExtra("YOUTUBE_LAUNCH_FROM_NOTIFICATION", false));

        // fire reads the notification with id 0, so this check sees the second notification only
        // because the receiver posts under that id again.
        notification = fire(new Intent());
        assertEquals("Class started", notification.extras.getString(Notification.EXTRA_TITLE));
        // Without the snippet extra the text is an empty string rather than null, so toString() is
        // safe here.
        assertEquals("", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertFalse(shadowOf(notification.contentIntent).getSavedIntent().hasExtra("YOUTUBE_SNIPPET_FROM_NOTIF"));
    }

    /**
     * Posting is synchronous in onReceive, so the notification can be read right after the call
     * without waiting.
     */
    private static Notification fire(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        new MyAlarmReceiver().onReceive(app, intent);
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
    }
}

/*
 * Posts a class notification when an alarm fires. onReceive hands the broadcast intent to
 * showNotification. It parses the class JSON in SCHEDULED_CLASSES_DATA only to get a title, then
 * passes the raw JSON on to the intent that a tap opens: the live class screen for a logged-in
 * user, otherwise the app's launch screen.
 */
package com.telretix.app.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;
import com.telretix.app.R;
import com.telretix.app.app.PathshalaApplication;
import com.telretix.app.home.response.youtube.YoutubeSnippet;
import com.telretix.app.utils.ScreenNavigationUtill;
import com.telretix.app.youtube.activity.YoutubeLiveActivity;

/**
 * This is the BroadcastReceiver class for the AlarmManager
 */
public class MyAlarmReceiver extends BroadcastReceiver {

    /**
     * Serves as both the channel id and the channel name the user sees.
     */
    private static final String ALARM_CHANNEL = "classes_alarm";

    @Override
    public void onReceive(Context context, Intent intent) {
       showNotification(context, intent);
    }

    /**
     * build notification
     */
    public void showNotification(Context context, Intent intent) {

        String objectStr = intent.getStringExtra("SCHEDULED_CLASSES_DATA");
        // Gson returns null for a null string, so a missing extra gives a notification with empty
        // text instead of a crash.
        YoutubeSnippet snippet = new Gson().fromJson(objectStr, YoutubeSnippet.class);
        // FLAG_IMMUTABLE is required when targeting Android 12 and later. FLAG_ONE_SHOT lets the
        // tap fire the intent once. FLAG_CANCEL_CURRENT drops the previous alarm's intent, which
        // would otherwise be reused with its old extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, buildIntent(context, objectStr), PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, ALARM_CHANNEL)
                .setSmallIcon(R.drawable.logo)
                .setContentTitle(intent.getBooleanExtra("ALERT_TYPE_REMINDER", false) ? "Class has started please join" : "Class started")
                .setContentText((snippet != null) ? snippet.getTitle() : "")
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from Android 8.0. Creating a channel again with the same id keeps
        // the importance, lights and vibration it was first given, so changes here don't reach
        // devices that already have the channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(ALARM_CHANNEL, ALARM_CHANNEL, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(true);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{1000, 1000, 1000, 1000, 1000, 1000, 1000});
            notificationChannel.setLightColor(Color.GREEN);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // The fixed id 0 makes each alarm replace the previous class notification instead of
        // adding another.
        notificationManager.notify(0, notificationBuilder.build());
    }

    /**
     * Login is checked when the notification is built, not when it is tapped. A null JSON string
     * leaves out the snippet extra, but the launch-from-notification flag is always set.
     */
    private Intent buildIntent(Context context, String youtubeSnippetData) {
        Intent intent;
        if (PathshalaApplication.getInstance().isUserLoggedIn())
            intent = new Intent(context, YoutubeLiveActivity.class);
        else
            intent = ScreenNavigationUtill.launchActivity(context);

        if (youtubeSnippetData != null)
            intent.putExtra("YOUTUBE_SNIPPET_FROM_NOTIF", youtubeSnippetData);
        intent.putExtra("YOUTUBE_LAUNCH_FROM_NOTIFICATION", true);
        return intent;
    }
}

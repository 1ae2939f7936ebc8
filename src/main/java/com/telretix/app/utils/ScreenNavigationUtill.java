package com.telretix.app.utils;

import android.content.Context;
import android.content.Intent;

import com.telretix.app.home.activity.HomeActivity;

public class ScreenNavigationUtill {

    /**
     * An intent for the app's launch screen.
     */
    public static Intent launchActivity(Context context) {
        return new Intent(context, HomeActivity.class);
    }
}

package com.telretix.app.preference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value settings, kept in one SharedPreferences file. The sign-in screen leaves the
 * signed-in state here.
 */
public class TelreTixPreferences {

    public static final String PREFERENCE_NAME = "telretix_preferences";

    private final SharedPreferences sharedPreferences;

    public TelreTixPreferences(Context context) {
        sharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return sharedPreferences.getString(key, "");
    }

    public int getInt(String key, int defaultValue) {
        return sharedPreferences.getInt(key, defaultValue);
    }

    public void addOrUpdateInt(String key, int value) {
        sharedPreferences.edit().putInt(key, value).apply();
    }
}

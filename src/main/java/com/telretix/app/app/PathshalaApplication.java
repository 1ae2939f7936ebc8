/*
 * Starts the process-wide stores and answers questions about the signed-in user from them.
 * onCreate sets the static instance, initialises Hawk and opens TelreTixPreferences. Every reader
 * below goes through that preferences object, so none may run before onCreate. The two category
 * readers parse the stored JSON array again on each call.
 */
package com.telretix.app.app;

import android.app.Application;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.hawk.Hawk;
import com.telretix.app.preference.TelreTixPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the stores and reads the signed-in state that the sign-in screen leaves in
 * TelreTixPreferences.
 */
public class PathshalaApplication extends Application {

    public static final String KEY_AUTH_TOKEN = "auth_token";
    public static final String KEY_USER_ID = "user_id";
    public static final String KEY_USER_NAME = "user_name";
    public static final String KEY_PREFERENCE_CATEGORIES = "preference_categories";
    public static final String KEY_SELECTED_PREFERENCE = "SELECTED_PREFERENCE_DATA_ID";

    /**
     * Null until onCreate runs; getInstance returns it as it is.
     */
    private static PathshalaApplication instance;
    private TelreTixPreferences preferences;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Hawk must be initialised before any Hawk read, such as the ones in PromoHawkHandler.
        Hawk.init(this).build();
        preferences = new TelreTixPreferences(this);
    }

    public static PathshalaApplication getInstance() {
        return instance;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so a missing token also counts as signed out.
     */
    public boolean isUserLoggedIn() {
        return !TextUtils.isEmpty(preferences.getString(KEY_AUTH_TOKEN));
    }

    public String getUserName() {
        return preferences.getString(KEY_USER_NAME);
    }

    public Integer getPathshalaUserId() {
        return preferences.getInt(KEY_USER_ID, 0);
    }

    public List<String> getPreferenceNameCategoryList() {
        List<String> names = new ArrayList<>();
        for (PreferenceCategory category : getPreferenceCategories()) {
            names.add(category.name);
        }
        return names;
    }

    public List<Integer> getPreferenceCategoryList() {
        List<Integer> ids = new ArrayList<>();
        for (PreferenceCategory category : getPreferenceCategories()) {
            ids.add(category.id);
        }
        return ids;
    }

    public int getSelectedPreferenceId() {
        // -1 is the fallback passed for when no selection was stored.
        return preferences.getInt(KEY_SELECTED_PREFERENCE, -1);
    }

    /**
     * The user's chosen categories, stored as a JSON array of {"id", "name"}.
     */
    private List<PreferenceCategory> getPreferenceCategories() {
        // Gson returns null for null JSON, and the next line turns that into an empty list;
        // malformed JSON throws JsonSyntaxException.
        List<PreferenceCategory> categories = new Gson().fromJson(preferences.getString(KEY_PREFERENCE_CATEGORIES),
                new TypeToken<List<PreferenceCategory>>() {
                }.getType());
        return categories == null ? new ArrayList<>() : categories;
    }

    /**
     * Gson fills these by reflection from the "id" and "name" keys of each array element.
     */
    private static class PreferenceCategory {
        int id;
        String name;
    }
}

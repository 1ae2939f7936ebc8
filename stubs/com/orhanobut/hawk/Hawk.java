/*
 * Stand-in for the Hawk key-value store: what PathshalaApplication, ResultDialog and the Hawk
 * handlers call. Values are kept in one SharedPreferences file, each as its class name and its
 * Gson JSON, and read back as that class.
 */
package com.orhanobut.hawk;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Hawk.init(context).build() must run before put or get. A collection or map comes back with
 * Gson's default types inside (strings, doubles, maps), not the element types it was put with.
 */
public final class Hawk {

    private static final String TAG = "Hawk";
    private static final String PREFERENCES_NAME = "Hawk2";
    /** Separates the class name from the JSON in a stored entry. */
    private static final char SEPARATOR = '@';

    private static final Gson GSON = new Gson();
    private static volatile SharedPreferences preferences;

    private Hawk() {
    }

    public static HawkBuilder init(Context context) {
        return new HawkBuilder(context);
    }

    static void build(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores value under key; a null value removes the key. Returns whether the write was saved.
     */
    public static <T> boolean put(String key, T value) {
        SharedPreferences.Editor editor = store().edit();
        if (value == null)
            return editor.remove(key).commit();
        return editor.putString(key, value.getClass().getName() + SEPARATOR + GSON.toJson(value)).commit();
    }

    /**
     * The value stored under key, or null when there is none.
     */
    public static <T> T get(String key) {
        return get(key, null);
    }

    /**
     * The value stored under key, or defaultValue when there is none or it can no longer be read
     * as its class.
     */
    public static <T> T get(String key, T defaultValue) {
        String entry = store().getString(key, null);
        if (entry == null)
            return defaultValue;
        int split = entry.indexOf(SEPARATOR);
        try {
            // Read through the Type overload: a collection of a class Gson cannot make (e.g. the list
            // of Arrays.asList) comes back as Gson's default of its kind (ArrayList) instead of
            // failing a cast.
            Type type = Class.forName(entry.substring(0, split));
            T value = GSON.fromJson(entry.substring(split + 1), type);
            return value == null ? defaultValue : value;
        } catch (ClassNotFoundException | JsonParseException | IndexOutOfBoundsException e) {
            Log.w(TAG, "Cannot read stored value of " + key, e);
            return defaultValue;
        }
    }

    private static SharedPreferences store() {
        SharedPreferences store = preferences;
        if (store == null)
            throw new IllegalStateException("Hawk is not built. Call Hawk.init(context).build() first.");
        return store;
    }
}

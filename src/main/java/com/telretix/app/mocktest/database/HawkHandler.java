package com.telretix.app.mocktest.database;

import com.orhanobut.hawk.Hawk;

/**
 * Whether the user has just rated a mock test, stored in Hawk; false until set.
 */
public class HawkHandler {

    private static final String KEY_USER_RATED = "IS_USER_RATED";

    public static boolean isUserRated() {
        Boolean rated = Hawk.get(KEY_USER_RATED, false);
        return rated != null && rated;
    }

    public static void setUserRated(boolean rated) {
        Hawk.put(KEY_USER_RATED, rated);
    }
}

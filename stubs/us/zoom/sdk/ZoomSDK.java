/*
 * Stand-in for the Zoom meeting SDK: the SDK entry point that ZoomSdkHelper and ZoomActivity use.
 * There is no Zoom service behind it: init and sign-in are answered from their arguments, and the
 * answers reach the listeners later on the main thread, as the SDK's callbacks do.
 */
package us.zoom.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One instance per process (getInstance). Every later login is reported to all authentication
 * listeners registered and not removed.
 */
public final class ZoomSDK {

    private static final String TAG = "ZoomSDK";

    /** Reported by init, and returned by loginWithZoom, when a required argument is empty. */
    static final int ERROR_INVALID_ARGUMENTS = 1;

    private static ZoomSDK instance;

    private final MeetingService meetingService = new MeetingService(this);
    private final List<ZoomSDKAuthenticationListener> authenticationListeners = new CopyOnWriteArrayList<>();
    private volatile boolean loggedIn;

    private ZoomSDK() {
    }

    public static synchronized ZoomSDK getInstance() {
        if (instance == null)
            instance = new ZoomSDK();
        return instance;
    }

    /**
     * Reports 0 to the listener when appKey, appSecret and domain are all non-empty, otherwise
     * ERROR_INVALID_ARGUMENTS. The internal error code is always 0.
     */
    public void initialize(Context context, ZoomSDKInitializeListener listener, ZoomSDKInitParams params) {
        final int errorCode = params != null && !isEmpty(params.appKey) && !isEmpty(params.appSecret)
                && !isEmpty(params.domain) ? 0 : ERROR_INVALID_ARGUMENTS;
        if (params != null && params.enableLog)
            Log.i(TAG, "initialize: errorCode=" + errorCode + ", domain=" + params.domain);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null)
                listener.onZoomSDKInitializeResult(errorCode, 0);
        });
    }

    public MeetingService getMeetingService() {
        return meetingService;
    }

    /**
     * Returns ERROR_INVALID_ARGUMENTS, and reports nothing, when the email or password is blank.
     * Otherwise returns 0, and afterwards on the main thread marks the SDK signed in and reports
     * login result 0 to every authentication listener registered by then.
     */
    public int loginWithZoom(String userName, String password) {
        if (isBlank(userName) || isBlank(password))
            return ERROR_INVALID_ARGUMENTS;
        new Handler(Looper.getMainLooper()).post(() -> {
            loggedIn = true;
            for (ZoomSDKAuthenticationListener listener : authenticationListeners)
                listener.onZoomSDKLoginResult(0);
        });
        return 0;
    }

    public void addAuthenticationListener(ZoomSDKAuthenticationListener listener) {
        if (listener != null)
            authenticationListeners.add(listener);
    }

    public void removeAuthenticationListener(ZoomSDKAuthenticationListener listener) {
        authenticationListeners.remove(listener);
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    private static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }
}

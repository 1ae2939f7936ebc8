/*
 * Stand-in for the Zoom meeting SDK: joins and starts meetings. No meeting is held; each request
 * is checked against its parameters and its outcome is reported as status changes to the meeting
 * listeners afterwards on the main thread, so listeners added right after the call still get it.
 */
package us.zoom.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * An accepted request reports MEETING_STATUS_CONNECTING then MEETING_STATUS_INMEETING, both with
 * error code 0; a refused one reports MEETING_STATUS_FAILED with ERROR_MEETING_FAILED. Registered
 * listeners hear every later request until removed.
 */
public class MeetingService {

    /** The error code of a refused join or start. */
    static final int ERROR_MEETING_FAILED = 4;

    private final ZoomSDK sdk;
    private final List<MeetingServiceListener> listeners = new CopyOnWriteArrayList<>();

    MeetingService(ZoomSDK sdk) {
        this.sdk = sdk;
    }

    /**
     * Accepted when the meeting number is 9 to 11 digits and the password is non-empty. Returns
     * the error code it reports: 0 or ERROR_MEETING_FAILED.
     */
    public int joinMeetingWithParams(Context context, JoinMeetingParams params, JoinMeetingOptions options) {
        boolean accepted = params != null && isMeetingNumber(params.meetingNo)
                && params.password != null && !params.password.isEmpty();
        return report(accepted);
    }

    /**
     * Accepted when the SDK is signed in (ZoomSDK.isLoggedIn) and the meeting number is 9 to 11
     * digits. Returns the error code it reports: 0 or ERROR_MEETING_FAILED.
     */
    public int startMeetingWithParams(Context context, StartMeetingParams params, MeetingOptions options) {
        boolean accepted = sdk.isLoggedIn() && params != null && isMeetingNumber(params.meetingNo);
        return report(accepted);
    }

    public void addListener(MeetingServiceListener listener) {
        if (listener != null)
            listeners.add(listener);
    }

    public void removeListener(MeetingServiceListener listener) {
        listeners.remove(listener);
    }

    private int report(boolean accepted) {
        Handler main = new Handler(Looper.getMainLooper());
        if (accepted) {
            main.post(() -> notifyListeners(MeetingStatus.MEETING_STATUS_CONNECTING, 0));
            main.post(() -> notifyListeners(MeetingStatus.MEETING_STATUS_INMEETING, 0));
            return 0;
        }
        main.post(() -> notifyListeners(MeetingStatus.MEETING_STATUS_FAILED, ERROR_MEETING_FAILED));
        return ERROR_MEETING_FAILED;
    }

    private void notifyListeners(MeetingStatus status, int errorCode) {
        for (MeetingServiceListener listener : listeners)
            listener.onMeetingStatusChanged(status, errorCode, 0);
    }

    private static boolean isMeetingNumber(String meetingNo) {
        return meetingNo != null && meetingNo.matches("[0-9]{9,11}");
    }
}

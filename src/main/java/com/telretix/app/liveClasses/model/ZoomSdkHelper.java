/*
 * Wraps a ZoomSDK instance to initialize it, log in with a Zoom account, and join or start
 * meetings, reporting outcomes to a ZoomSdkInteface callback. The constructor runs initializeSdk,
 * which stores the SDK and starts its asynchronous initialization. The result arrives later in the
 * initialize listener. login, joinMeeting, startMeeting and isLoggedIn all use the stored sdk
 * field, so they rely on initializeSdk having run. unIntialize detaches the meeting and
 * authentication listeners that those calls registered.
 */
package com.telretix.app.liveClasses.model;

import android.content.Context;
import android.util.Log;

import us.zoom.sdk.JoinMeetingOptions;
import us.zoom.sdk.JoinMeetingParams;
import us.zoom.sdk.MeetingOptions;
import us.zoom.sdk.MeetingService;
import us.zoom.sdk.MeetingServiceListener;
import us.zoom.sdk.MeetingStatus;
import us.zoom.sdk.StartMeetingOptions;
import us.zoom.sdk.StartMeetingParams;
import us.zoom.sdk.StartMeetingParams4NormalUser;
import us.zoom.sdk.ZoomSDK;
import us.zoom.sdk.ZoomSDKAuthenticationListener;
import us.zoom.sdk.ZoomSDKInitParams;
import us.zoom.sdk.ZoomSDKInitializeListener;

public class ZoomSdkHelper {

    /**
     * Receives every result this helper reports: initialization, login, and failed join or start.
     */
    private ZoomSdkInteface zoomSdkInteface;
    /**
     * Set only by initializeSdk, and only while still null, so the first SDK passed is kept.
     */
    private ZoomSDK sdk;
    // The SDK keeps its listeners; each helper keeps one of each, replaced on every call.
    private MeetingServiceListener meetingServiceListener;
    private ZoomSDKAuthenticationListener authenticationListener;

    private static final String TAG = "ZoomSdkHelper";

    public ZoomSdkHelper(Context ctx, ZoomSdkInteface zoomSdkInteface, ZoomSDK sdk) {
        this.zoomSdkInteface = zoomSdkInteface;
        initializeSdk(ctx, sdk);
    }

    /**
     * Removes this helper's listeners from the SDK, so a closed screen hears no later result.
     */
    public void unIntialize() {
        sdk.getMeetingService().removeListener(meetingServiceListener);
        sdk.removeAuthenticationListener(authenticationListener);
    }

    /**
     * Joins meeting meetingNum under displayName with the driving-mode, invite and share options
     * turned off.
     */
    public void joinMeeting(Context ctx, String meetingNum, String pwd, String displayName) {
        MeetingService meetingService = sdk.getMeetingService();
        JoinMeetingOptions opts = new JoinMeetingOptions();
        opts.no_driving_mode = true;
        opts.no_invite = true;
        opts.no_share=true;
        opts.meeting_views_options = 96;

        JoinMeetingParams params = new JoinMeetingParams();
        params.displayName = displayName;
        params.meetingNo = meetingNum;
        params.password = pwd;
        meetingService.joinMeetingWithParams(ctx, params, opts);
        // The listener replaces the previous one after the join request. Every status change is
        // logged, but only a failed status with errorCode 4 reaches joinMeetingFailed.
        meetingService.removeListener(meetingServiceListener);
        meetingService.addListener(meetingServiceListener = new MeetingServiceListener() {
            public void onMeetingStatusChanged(MeetingStatus meetingStatus, int errorCode,
                                               int internalErrorCode) {
                Log.i(TAG, "onMeetingStatusChanged, meetingStatus=" + meetingStatus + ", errorCode=" + errorCode
                        + ", internalErrorCode=" + internalErrorCode);
                if (meetingStatus == MeetingStatus.MEETING_STATUS_FAILED&&errorCode==4) {
                   zoomSdkInteface.joinMeetingFailed();
                }
            }
        });
    }

    public void initializeSdk(Context context, ZoomSDK sdk) {
        // A later call that passes a different SDK still initializes the stored first instance.
        if (this.sdk == null)
            this.sdk = sdk;
        ZoomSDKInitParams params = new ZoomSDKInitParams();
        params.appKey = "YOUR_ZOOM_APP_KEY";
        params.appSecret = "YOUR_ZOOM_APP_SECRET";
        params.domain= "zoom.us";
        params.enableLog = true;
        ZoomSDKInitializeListener initializeListener = new ZoomSDKInitializeListener() {

            public void onZoomSDKInitializeResult(int errorCode, int internalErrorCode) {
                // 0 means the SDK initialized successfully
                if (errorCode == 0) {
                    if (zoomSdkInteface != null)
                        zoomSdkInteface.ZoomIntializationSuccess(errorCode, internalErrorCode);
                } else {
                    zoomSdkInteface.ZoomIntializationFailed(errorCode, internalErrorCode);
                }
            }

            // An expired auth identity during initialization is reported as a failure with both
            // codes 0.
            public void onZoomAuthIdentityExpired() {
                zoomSdkInteface.ZoomIntializationFailed(0, 0);
            }
        };
        // Initialization is asynchronous: the outcome reaches zoomSdkInteface only through
        // initializeListener.
        this.sdk.initialize(context, initializeListener, params);
    }

    /**
     * The authentication listener replaces the previous one only when loginWithZoom returns 0. Any
     * other return value is reported to zoomSdkInteface as a failed login.
     */
    public void login(String email, String pwd) {

        // A return of 0 only starts waiting: the login outcome comes later through
        // onZoomSDKLoginResult.
        int ret = sdk.loginWithZoom(email, pwd);
        if (ret == 0) {
            sdk.removeAuthenticationListener(authenticationListener);
            sdk.addAuthenticationListener(authenticationListener = new ZoomSDKAuthenticationListener() {

                @Override
                public void onZoomSDKLoginResult(long result) {
                    // A result of 0 counts as success. Any other value is passed to
                    // ZoomLoginFailed unchanged.
                    if (result == 0) {
                        zoomSdkInteface.ZoomLoginSucces(result);
                    } else
                        zoomSdkInteface.ZoomLoginFailed(result);
                }

                @Override
                public void onZoomSDKLogoutResult(long result) {

                }

                @Override
                public void onZoomIdentityExpired() {
                    // Identity expiry is reported as a failed login with code 0, the same value a
                    // successful result carries.
                    zoomSdkInteface.ZoomLoginFailed(0);
                }

                @Override
                public void onZoomAuthIdentityExpired() {
                    zoomSdkInteface.ZoomLoginFailed(0);
                }
            });
        } else
            zoomSdkInteface.ZoomLoginFailed(ret);
    }

    /**
     * Starts meetingNo using the same listener swap as joinMeeting. It reports startMeetingFailed
     * only for a failed status with errorCode 4.
     */
    public void startMeeting(Context ctx, String meetingNo) {

        MeetingService meetingService = sdk.getMeetingService();
        // Only no_driving_mode is set on these start options.
        MeetingOptions opts = new StartMeetingOptions();
        opts.no_driving_mode = true;

        StartMeetingParams params = new StartMeetingParams4NormalUser();
        params.meetingNo = meetingNo;

        meetingService.startMeetingWithParams(ctx, params, opts);
        meetingService.removeListener(meetingServiceListener);
        meetingService.addListener(meetingServiceListener = new MeetingServiceListener() {
            public void onMeetingStatusChanged(MeetingStatus meetingStatus, int errorCode,
                                               int internalErrorCode) {
                Log.i(TAG, "onMeetingStatusChanged, meetingStatus=" + meetingStatus + ", errorCode=" + errorCode
                        + ", internalErrorCode=" + internalErrorCode);
                if (meetingStatus == MeetingStatus.MEETING_STATUS_FAILED&&errorCode==4) {
                    zoomSdkInteface.startMeetingFailed();
                }
            }
        });
    }

    public boolean isLoggedIn() {
        return sdk.isLoggedIn();
    }
}

/*
 * Stand-in for the Zoom meeting SDK: the settings ZoomSdkHelper hands to ZoomSDK.initialize.
 */
package us.zoom.sdk;

/**
 * Init succeeds only when appKey, appSecret and domain are all non-empty. enableLog makes the
 * stand-in log its init result.
 */
public class ZoomSDKInitParams {
    public String appKey;
    public String appSecret;
    public String domain;
    public boolean enableLog;
}

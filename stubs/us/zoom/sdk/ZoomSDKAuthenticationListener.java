/*
 * Stand-in for the Zoom meeting SDK: the listener that receives sign-in results of
 * ZoomSDK.loginWithZoom.
 */
package us.zoom.sdk;

/**
 * Called on the main thread. A login result of 0 means signed in.
 */
public interface ZoomSDKAuthenticationListener {

    void onZoomSDKLoginResult(long result);

    void onZoomSDKLogoutResult(long result);

    void onZoomIdentityExpired();

    void onZoomAuthIdentityExpired();
}

/*
 * Stand-in for the Zoom meeting SDK: the listener that receives the result of ZoomSDK.initialize.
 */
package us.zoom.sdk;

/**
 * Called on the main thread after initialize returns. errorCode 0 means initialized.
 */
public interface ZoomSDKInitializeListener {

    void onZoomSDKInitializeResult(int errorCode, int internalErrorCode);

    void onZoomAuthIdentityExpired();
}

/*
 * Stand-in for the Zoom meeting SDK: start parameters for the account signed in through
 * ZoomSDK.loginWithZoom.
 */
package us.zoom.sdk;

public class StartMeetingParams4NormalUser extends StartMeetingParams {
}

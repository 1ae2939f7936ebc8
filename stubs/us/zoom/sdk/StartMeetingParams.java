/*
 * Stand-in for the Zoom meeting SDK: what a start request names.
 */
package us.zoom.sdk;

/**
 * A start succeeds when the SDK is signed in and meetingNo is 9 to 11 digits.
 */
public class StartMeetingParams {
    public String meetingNo;
}

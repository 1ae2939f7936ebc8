/*
 * Stand-in for the Zoom meeting SDK: what a join request names.
 */
package us.zoom.sdk;

/**
 * A join succeeds when meetingNo is 9 to 11 digits and password is non-empty.
 */
public class JoinMeetingParams {
    public String displayName;
    public String meetingNo;
    public String password;
}

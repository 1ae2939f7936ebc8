/*
 * Stand-in for the Zoom meeting SDK: the options for joining a meeting. Only carried; the stand-in
 * shows no meeting screen.
 */
package us.zoom.sdk;

public class JoinMeetingOptions extends MeetingOptions {
    public boolean no_invite;
    public boolean no_share;
    public int meeting_views_options;
}

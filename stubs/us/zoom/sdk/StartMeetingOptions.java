/*
 * Stand-in for the Zoom meeting SDK: the options for starting a meeting.
 */
package us.zoom.sdk;

public class StartMeetingOptions extends MeetingOptions {
}

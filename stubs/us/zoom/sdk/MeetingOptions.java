/*
 * Stand-in for the Zoom meeting SDK: the meeting options ZoomSdkHelper sets. The stand-in shows no
 * meeting screen, so the options are only carried.
 */
package us.zoom.sdk;

public class MeetingOptions {
    public boolean no_driving_mode;
}

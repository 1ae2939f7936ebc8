/*
 * Stand-in for the Zoom meeting SDK: the meeting states the stand-in MeetingService reports.
 */
package us.zoom.sdk;

/**
 * A successful request goes CONNECTING then INMEETING; a refused one goes straight to FAILED.
 */
public enum MeetingStatus {
    MEETING_STATUS_CONNECTING,
    MEETING_STATUS_INMEETING,
    MEETING_STATUS_FAILED
}

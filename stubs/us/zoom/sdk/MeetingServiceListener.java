/*
 * Stand-in for the Zoom meeting SDK: the listener that receives meeting status changes from
 * MeetingService.
 */
package us.zoom.sdk;

/**
 * Called on the main thread for every status a join or start request passes through.
 */
public interface MeetingServiceListener {

    void onMeetingStatusChanged(MeetingStatus meetingStatus, int errorCode, int internalErrorCode);
}

/*
 * Initialization reports two int codes, login reports one long, and starting or joining a meeting
 * reports only a failure.
 */
package com.telretix.app.liveClasses.model;

/**
 * Outcomes that ZoomSdkHelper reports back to its screen.
 */
public interface ZoomSdkInteface {

    void ZoomIntializationSuccess(int successCode, int internalErrorCode);

    void ZoomIntializationFailed(int failedCode, int internalErrorCode);

    void ZoomLoginSucces(long loginResult);

    void ZoomLoginFailed(long errorCode);

    void startMeetingFailed();

    void joinMeetingFailed();
}

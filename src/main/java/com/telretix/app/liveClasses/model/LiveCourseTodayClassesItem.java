/*
 * A Gson model that is also Serializable, so it can travel inside a course passed in an intent.
 * The two screen flags have plain setters, and JSON parsing leaves them alone unless a key with
 * the same name appears.
 */
package com.telretix.app.liveClasses.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One class of a live course, of today or earlier. showHeader and darkBackground are set by the
 * screens and the adapter, not by the server.
 */
public class LiveCourseTodayClassesItem implements Serializable {

    private String title;
    /**
     * The annotated keys map snake_case JSON names to camelCase fields; attachment_url and quiz_id
     * use the JSON name as the field name.
     */
    @SerializedName("video_id")
    private String videoId;
    @SerializedName("video_password")
    private String videoPassword;
    @SerializedName("schedule_date")
    private String scheduleDate;
    @SerializedName("schedule_time")
    private String scheduleTime;
    private String attachment_url;
    /**
     * quiz_id is an Integer, so it is null when absent, while adView falls back to false.
     */
    private Integer quiz_id;
    @SerializedName("is_ad_view")
    private boolean adView;
    /**
     * Both flags are false on every new item until a screen sets them.
     */
    private boolean showHeader;
    private boolean darkBackground;

    public boolean isAdView() {
        return adView;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getVideoPassword() {
        return videoPassword;
    }

    public String getScheduleDate() {
        return scheduleDate;
    }

    public String getScheduleTime() {
        return scheduleTime;
    }

    public String getAttachment_url() {
        return attachment_url;
    }

    public Integer getQuiz_id() {
        return quiz_id;
    }

    public boolean isShowHeader() {
        return showHeader;
    }

    public void setShowHeader(boolean showHeader) {
        this.showHeader = showHeader;
    }

    public boolean isDarkBackground() {
        return darkBackground;
    }

    public void setDarkBackground(boolean darkBackground) {
        this.darkBackground = darkBackground;
    }
}

/*
 * Gson fills the fields from JSON. Fields without an annotation use their own names as keys, such
 * as video_type and todayclassCount.
 */
package com.telretix.app.liveClasses.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A live course with its classes of today and its earlier classes. Passed between screens as a
 * Serializable extra.
 */
public class LiveClassesCoursesItem implements Serializable {

    /**
     * id and userId are Integer rather than int, so they stay null when their key is absent, while
     * todayclassCount falls back to 0.
     */
    private Integer id;
    private String title;
    private String video_type;
    private int todayclassCount;
    @SerializedName("user_id")
    private Integer userId;
    /**
     * Either list may be null when its key is missing, so LiveClassesActivity checks each one with
     * AppUtils.isEmpty before use.
     */
    @SerializedName("today_classes")
    private List<LiveCourseTodayClassesItem> liveCourseTodayClassesItemList;
    @SerializedName("existing_classes")
    private List<LiveCourseTodayClassesItem> liveCourseExistingClassesItemList;

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getVideo_type() {
        return video_type;
    }

    public int getTodayclassCount() {
        return todayclassCount;
    }

    public Integer getUserId() {
        return userId;
    }

    public List<LiveCourseTodayClassesItem> getLiveCourseTodayClassesItemList() {
        return liveCourseTodayClassesItemList;
    }

    public List<LiveCourseTodayClassesItem> getLiveCourseExistingClassesItemList() {
        return liveCourseExistingClassesItemList;
    }
}

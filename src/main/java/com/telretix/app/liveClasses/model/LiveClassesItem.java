package com.telretix.app.liveClasses.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One row of the live classes answer, wrapping its course.
 */
public class LiveClassesItem implements Serializable {

    @SerializedName("course")
    private LiveClassesCoursesItem liveClassesCoursesItem;

    public LiveClassesCoursesItem getLiveClassesCoursesItem() {
        return liveClassesCoursesItem;
    }
}

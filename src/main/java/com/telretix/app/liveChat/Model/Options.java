package com.telretix.app.liveChat.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One answer option of a live quiz. The result fields are filled only in a result.
 */
public class Options {

    private int id;
    private String option;
    @SerializedName("is_correct")
    private boolean correct;
    private int percentage;
    private boolean selected;

    public int getId() {
        return id;
    }

    public String getOption() {
        return option;
    }

    public boolean isCorrect() {
        return correct;
    }

    public int getPercentage() {
        return percentage;
    }

    public boolean isSelected() {
        return selected;
    }
}

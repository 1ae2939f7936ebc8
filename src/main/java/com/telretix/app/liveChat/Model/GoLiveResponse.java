package com.telretix.app.liveChat.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A live quiz question with its options and duration in seconds; in a result also its leaderboard.
 */
public class GoLiveResponse {

    private int id;
    private String title;
    private List<Options> options;
    private int duration;
    @SerializedName("leader_board")
    private LeaderBoard leaderBoard;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<Options> getOptions() {
        return options;
    }

    public int getDuration() {
        return duration;
    }

    public LeaderBoard getLeaderBoard() {
        return leaderBoard;
    }
}

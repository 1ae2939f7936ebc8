/*
 * Plain Gson model: data maps to the JSON key of the same name and keeps the rows in the order
 * sent, and rank, name, correct and seconds are read as sent, with no sorting or checks here.
 */
package com.telretix.app.liveChat.Model;

import java.util.List;

/**
 * The ranked answers of a live quiz: right answers first, faster first.
 */
public class LeaderBoard {

    private List<LeaderBoardData> data;

    public List<LeaderBoardData> getData() {
        return data;
    }

    public static class LeaderBoardData {

        private int rank;
        private String name;
        private boolean correct;
        private int seconds;

        public int getRank() {
            return rank;
        }

        public String getName() {
            return name;
        }

        public boolean isCorrect() {
            return correct;
        }

        public int getSeconds() {
            return seconds;
        }
    }
}

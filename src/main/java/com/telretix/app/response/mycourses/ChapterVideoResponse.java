package com.telretix.app.response.mycourses;

/**
 * The video of one chapter video id.
 */
public class ChapterVideoResponse {

    private ChapterVideo response;

    public ChapterVideo getResponse() {
        return response;
    }

    public static class ChapterVideo {

        private String video;

        public String getVideo() {
            return video;
        }
    }
}

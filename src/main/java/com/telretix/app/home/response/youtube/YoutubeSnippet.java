package com.telretix.app.home.response.youtube;

/**
 * The scheduled class that a reminder alarm carries as JSON.
 */
public class YoutubeSnippet {

    private String title;

    public String getTitle() {
        return title;
    }
}

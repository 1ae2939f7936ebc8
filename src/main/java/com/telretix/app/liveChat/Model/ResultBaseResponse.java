package com.telretix.app.liveChat.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the live quiz result call.
 */
public class ResultBaseResponse {

    @SerializedName("response")
    private GoLiveResponse goLiveResponse;

    public GoLiveResponse getGoLiveResponse() {
        return goLiveResponse;
    }
}

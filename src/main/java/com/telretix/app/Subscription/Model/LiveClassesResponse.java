package com.telretix.app.Subscription.Model;

import com.telretix.app.liveClasses.model.LiveClassesItem;

import java.util.List;

/**
 * Body of the live classes call: one item per live course of the signed-in user.
 */
public class LiveClassesResponse {

    private List<LiveClassesItem> response;

    public List<LiveClassesItem> getResponse() {
        return response;
    }
}

/*
 * Callback that receives a tapped class card's video id, password and item.
 */
package com.telretix.app.liveClasses.adapter;

import com.telretix.app.liveClasses.model.LiveCourseTodayClassesItem;

public interface zoomInterface {

    void cardClicked(String videoId, String password, LiveCourseTodayClassesItem todayclassesItem);
}

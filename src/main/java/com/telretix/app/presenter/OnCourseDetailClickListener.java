/*
 * Two callbacks: one gets a position and two ids, the other has no arguments.
 */
package com.telretix.app.presenter;

public interface OnCourseDetailClickListener {

    void onCourseClick(int position, Integer first_id, Integer second_id);

    void onVideoClicked();
}

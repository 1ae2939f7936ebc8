package com.telretix.app.mycourse.activity;

import com.telretix.app.ui.activity.PathshalaActivity;

/**
 * A course's video or topic. Only started from this part of the app.
 */
public class CourseDetailedViewActivity extends PathshalaActivity {
}

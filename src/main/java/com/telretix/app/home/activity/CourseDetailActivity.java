package com.telretix.app.home.activity;

import com.telretix.app.ui.activity.PathshalaActivity;

/**
 * A course's details. Only started from this part of the app.
 */
public class CourseDetailActivity extends PathshalaActivity {
}

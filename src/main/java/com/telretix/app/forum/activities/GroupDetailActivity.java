package com.telretix.app.forum.activities;

import com.telretix.app.ui.activity.PathshalaActivity;

/**
 * A forum group. Only started from this part of the app.
 */
public class GroupDetailActivity extends PathshalaActivity {
}

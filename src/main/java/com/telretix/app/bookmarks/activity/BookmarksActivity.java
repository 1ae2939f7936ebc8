package com.telretix.app.bookmarks.activity;

import com.telretix.app.ui.activity.PathshalaActivity;

/**
 * The user's bookmarks. Only started from this part of the app.
 */
public class BookmarksActivity extends PathshalaActivity {
}

package com.telretix.app.youtube.activity;

import com.telretix.app.ui.activity.PathshalaActivity;

/**
 * The live class player. Only started from this part of the app.
 */
public class YoutubeLiveActivity extends PathshalaActivity {
}

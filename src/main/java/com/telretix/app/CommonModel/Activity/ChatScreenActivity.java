package com.telretix.app.CommonModel.Activity;

import com.telretix.app.ui.activity.PathshalaActivity;

/**
 * The chat with a course's author. Only started from this part of the app.
 */
public class ChatScreenActivity extends PathshalaActivity {
}

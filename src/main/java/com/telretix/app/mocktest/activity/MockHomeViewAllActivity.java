package com.telretix.app.mocktest.activity;

import com.telretix.app.ui.activity.PathshalaActivity;

/**
 * Search and view all of the mock test packages. Only started from this part of the app.
 */
public class MockHomeViewAllActivity extends PathshalaActivity {
}

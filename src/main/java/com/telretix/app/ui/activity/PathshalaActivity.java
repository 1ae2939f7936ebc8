package com.telretix.app.ui.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's plain screens.
 */
public class PathshalaActivity extends AppCompatActivity {
}

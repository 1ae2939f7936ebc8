/*
 * The home screen, supplying its layout, bottom navigation item and screen name to BaseActivity
 * through three overrides.
 */
package com.telretix.app.home.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.telretix.app.R;
import com.telretix.app.ui.activity.BaseActivity;

/**
 * The launch screen: the bottom navigation to the app's sections.
 */
public class HomeActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the base class's setup has finished first.
        updateNavHeaderView();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_home;
    }

    @Override
    public int getNavigationMenuItemId() {
        return R.id.navigation_home;
    }

    @Override
    public String getCurrentActivity() {
        return "HOME";
    }
}

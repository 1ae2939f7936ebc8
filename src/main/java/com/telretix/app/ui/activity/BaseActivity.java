/*
 * Gives subclasses a bottom navigation bar and routes each item to a screen. onCreate sets the
 * subclass's layout and then finds R.id.bottom_navigation, so the layout must hold that view or
 * the listener call fails on null. The subclass reports its own item id, and tapping that item
 * opens nothing.
 */
package com.telretix.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telretix.app.R;
import com.telretix.app.home.activity.HomeActivity;
import com.telretix.app.liveClasses.activity.SubLiveClassesListActivity;
import com.telretix.app.mocktest.activity.MockHomeMainActivity;
import com.telretix.app.scanner.Activity.ScannerActivity;

/**
 * Base of the screens that carry the bottom navigation. The content view comes from
 * getContentViewId() and must include the bottom navigation layout.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private BottomNavigationView navigationView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        navigationView = findViewById(R.id.bottom_navigation);
        navigationView.setOnItemSelectedListener(this::onNavigationItemSelected);
    }

    /**
     * Marks this screen's item as the selected one.
     */
    public void updateNavHeaderView() {
        // findItem returns null when the menu has no item with this screen's id, so this call
        // would throw. Call it only after onCreate has set navigationView.
        navigationView.getMenu().findItem(getNavigationMenuItemId()).setChecked(true);
    }

    private boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Returning true for the current screen's item still lets the view mark it as selected,
        // without starting anything.
        if (item.getItemId() == getNavigationMenuItemId()) {
            return true;
        }
        Class<?> screen;
        if (item.getItemId() == R.id.navigation_live_classes) {
            screen = SubLiveClassesListActivity.class;
        } else if (item.getItemId() == R.id.navigation_mock_test) {
            screen = MockHomeMainActivity.class;
        } else if (item.getItemId() == R.id.navigation_scan) {
            screen = ScannerActivity.class;
        } else {
            // Every id not matched above, Home included, falls back to HomeActivity.
            screen = HomeActivity.class;
        }
        // No intent flags are set and this screen is not finished.
        startActivity(new Intent(this, screen));
        return true;
    }

    public abstract int getContentViewId();

    public abstract int getNavigationMenuItemId();

    public abstract String getCurrentActivity();
}

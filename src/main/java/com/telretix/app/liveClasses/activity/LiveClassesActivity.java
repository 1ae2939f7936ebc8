/*
 * Reads one course from the starting intent and flattens its two class lists into a single list,
 * which LiveClassesAdapter shows in a vertical list. The activity is also the adapter's listener,
 * so a tap to open a class document comes back to viewLiveClassesDoc, which passes the link to any
 * app that can view it.
 */
package com.telretix.app.liveClasses.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.telretix.app.R;
import com.telretix.app.databinding.ActivityLiveClassesBinding;
import com.telretix.app.listener.LiveClassesViewListener;
import com.telretix.app.liveClasses.adapter.LiveClassesAdapter;
import com.telretix.app.liveClasses.model.LiveClassesCoursesItem;
import com.telretix.app.liveClasses.model.LiveCourseTodayClassesItem;
import com.telretix.app.ui.activity.PathshalaActivity;
import com.telretix.app.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the course passed in "live_classes_data": its title, then today's classes and its earlier
 * classes under the "existing classes" header.
 */
public class LiveClassesActivity extends PathshalaActivity implements LiveClassesViewListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLiveClassesBinding binding = ActivityLiveClassesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        LiveClassesCoursesItem course = (LiveClassesCoursesItem) getIntent().getSerializableExtra("live_classes_data");
        binding.tvClassTitle.setText(course.getTitle());
        // Today's classes come first and earlier classes follow, so a course with 2 today and 3
        // earlier gives 5 rows, with the earlier ones at positions 2 to 4.
        List<LiveCourseTodayClassesItem> classes = new ArrayList<>();
        if (!AppUtils.isEmpty(course.getLiveCourseTodayClassesItemList())) {
            classes.addAll(course.getLiveCourseTodayClassesItemList());
        }
        if (!AppUtils.isEmpty(course.getLiveCourseExistingClassesItemList())) {
            // Flags the first earlier class so the header sits above it. classes holds references
            // to the same item objects, so it does not matter that the flag is set before addAll.
            course.getLiveCourseExistingClassesItemList().get(0).setShowHeader(true);
            classes.addAll(course.getLiveCourseExistingClassesItemList());
        }
        binding.rvLiveClassesList.setLayoutManager(new LinearLayoutManager(this));
        // getDimension returns pixels as a float, and the cast drops the fraction.
        binding.rvLiveClassesList.setAdapter(new LiveClassesAdapter(this, classes, this, null,
                (int) getResources().getDimension(R.dimen.common_layout_dimen_200), this));
    }

    @Override
    public void viewLiveClassesDoc(String attachment_url) {
        try {
            // ACTION_VIEW lets the system pick an app for the link; when none matches, the catch
            // shows a short toast instead of crashing.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(attachment_url)));
        } catch (ActivityNotFoundException exception) {
            Toast.makeText(this, getString(R.string.application_not_found), Toast.LENGTH_SHORT).show();
        }
    }
}

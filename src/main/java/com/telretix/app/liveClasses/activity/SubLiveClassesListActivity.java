/*
 * Lists the user's subscribed live classes and opens the matching class screen when one is tapped.
 * onCreate sets up the toolbar and an empty adapter, then observes the view model's subscription
 * list, but only when the network is up. A non-empty list replaces liveClassesItems and is handed
 * to the adapter; a null or empty list clears the adapter. onLiveClassesClick reads the tapped
 * item from liveClassesItems by position, so it depends on that list matching what the adapter
 * shows.
 */
package com.telretix.app.liveClasses.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telretix.app.R;
import com.telretix.app.liveClasses.adapter.ViewAllSubLiveClassesAdapter;
import com.telretix.app.liveClasses.model.LiveClassesItem;
import com.telretix.app.liveClasses.viewmodel.LiveClassesViewModel;
import com.telretix.app.ui.activity.PathshalaActivity;
import com.telretix.app.utils.AppUtils;
import com.telretix.app.utils.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

public class SubLiveClassesListActivity extends PathshalaActivity implements ViewAllSubLiveClassesAdapter.OnLiveClassesItemClickListener {

    private ViewAllSubLiveClassesAdapter subLiveClassesAdapter;
    /**
     * Starts empty and is later replaced by the list the view model delivers; clicks look up items
     * here by position.
     */
    private List<LiveClassesItem> liveClassesItems = new ArrayList<>();
    private RecyclerView mRecyclerView;
    int Page = 1;
    String desc;
    Uri crop_result_uri;
    String title;


    @Override
    protected void onCreate(
            Bundle savedInstanceState
    ) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_live_classes_list);
        Toolbar toolbar = findViewById(R.id.toolbar_normal);
        setUpToolBar(getString(R.string.viewall_live_classes), toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(
                    View v
            ) {

                // The navigation arrow finishes the activity, returning to the screen that started
                // it.
                finish();
            }
        });

        mRecyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Attached before any data arrives, so the list shows nothing until the observer first
        // fires.
        subLiveClassesAdapter = new ViewAllSubLiveClassesAdapter(this, liveClassesItems, new ArrayList<>(), this, true);
        mRecyclerView.setAdapter(subLiveClassesAdapter);
        LiveClassesViewModel liveClassesViewModel = ViewModelProviders.of(this).get(LiveClassesViewModel.class);
        // Without network the observer is never registered, so the list stays empty for the life
        // of this activity.
        if (NetworkUtil.checkNetworkStatus(this)) {
            callApiService(liveClassesViewModel);
        }

    }

    /**
     * Observes with this activity as lifecycle owner, so updates arrive only while it is started,
     * and the observer is removed when it is destroyed.
     */
    private void callApiService(
            LiveClassesViewModel liveClassesViewModel
    ) {
        liveClassesViewModel.getSubscriptionLiveList().observe(this, new Observer<List<LiveClassesItem>>() {
            @Override
            public void onChanged(
                    List<LiveClassesItem> liveClassesItemList
            ) {
                // A null or empty list clears the adapter; a non-empty one becomes the new backing
                // list for clicks.
                if (liveClassesItemList != null && liveClassesItemList.size() != 0) {
                    liveClassesItems.clear();
                    liveClassesItems = liveClassesItemList;
                    subLiveClassesAdapter.addToMyLiveClassesList(liveClassesItems);

                } else {
                    subLiveClassesAdapter.clearMyLiveClassesList();
                }

            }

        });

    }

    @Override
    public void onLiveClassesClick(
            int position
    ) {
        // Items whose video type is "zoom", ignoring case, go to the zoom class list; any other
        // type goes to LiveClassesActivity.
        if (liveClassesItems.get(position).getLiveClassesCoursesItem().getVideo_type().equalsIgnoreCase("zoom")) {
                // A zoom course with classes today opens its class list; otherwise only the toast is
                // shown
                if (liveClassesItems.get(position).getLiveClassesCoursesItem().getTodayclassCount() != 0) {
                    Intent intent = new Intent(this, ZoomListActivity.class);
                    intent.putExtra("live_classes_data", liveClassesItems.get(position).getLiveClassesCoursesItem());
                    startActivity(intent);
                } else {
                    Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
                }

        } else {
            // Other courses open LiveClassesActivity if they have classes today or, failing that,
            // a non-empty list of existing classes; with neither, the tap does nothing.
            if (liveClassesItems.get(position).getLiveClassesCoursesItem().getTodayclassCount() != 0) {
                Intent intent = new Intent(this, LiveClassesActivity.class);
                intent.putExtra("live_classes_data", liveClassesItems.get(position).getLiveClassesCoursesItem());
                startActivity(intent);
            }
            else if (AppUtils.isEmpty (liveClassesItems.get(position).getLiveClassesCoursesItem().getLiveCourseExistingClassesItemList())){

            } else{
                Intent intent = new Intent(this, LiveClassesActivity.class);
                intent.putExtra("live_classes_data", liveClassesItems.get(position).getLiveClassesCoursesItem());
                startActivity(intent);
            }
        }
    }




    /**
     * Makes toolbar_normal the action bar, sets its title and title color and shows the back
     * arrow; getSupportActionBar() is non-null here because setSupportActionBar runs just before
     * it.
     */
    public void setUpToolBar(
            String screenTitle,
            Toolbar mToolbar
    ) {
        Toolbar toolbar = findViewById(R.id.toolbar_normal);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(screenTitle);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.color_header_text));
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }


}

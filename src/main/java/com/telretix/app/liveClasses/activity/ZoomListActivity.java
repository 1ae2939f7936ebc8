/*
 * Shows a vertical list of one course's live classes and opens the tapped class in ZoomActivity.
 * The list comes ready-made from the "live_classes_data" extra or, when that is absent, is fetched
 * through LiveClassesViewModel using the "live_classes_id" extra. Both paths build a
 * LiveClassesAdapter that calls back into this activity as course listener, document viewer and
 * zoomInterface. liveClassesCoursesItem is assigned on either path before the adapter exists, and
 * cardClicked later reads its user id. The "from_notification" flag makes back and toolbar
 * navigation start HomeActivity before this screen closes.
 */
package com.telretix.app.liveClasses.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telretix.app.R;
import com.telretix.app.Subscription.Activity.SubscriptionScreen;
import com.telretix.app.app.PathshalaApplication;
import com.telretix.app.databinding.ActivityZoomListBinding;
import com.telretix.app.home.activity.HomeActivity;
import com.telretix.app.listener.LiveClassesViewListener;
import com.telretix.app.liveClasses.adapter.LiveClassesAdapter;
import com.telretix.app.liveClasses.adapter.LiveClassesBannerAdapter;
import com.telretix.app.liveClasses.adapter.zoomInterface;
import com.telretix.app.liveClasses.model.LiveClassesCoursesItem;
import com.telretix.app.liveClasses.model.LiveClassesItem;
import com.telretix.app.liveClasses.model.LiveCourseTodayClassesItem;
import com.telretix.app.liveClasses.model.ZoomDataModel;
import com.telretix.app.liveClasses.viewmodel.LiveClassesViewModel;
import com.telretix.app.presenter.OnCourseDetailClickListener;
import com.telretix.app.utils.AppUtils;
import com.telretix.app.utils.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

public class ZoomListActivity extends AppCompatActivity implements OnCourseDetailClickListener, LiveClassesBannerAdapter.OnLearnMoreListerner, LiveClassesViewListener, zoomInterface {

    private LiveClassesViewModel liveClassesViewModel;
    /**
     * Starts empty and is replaced by the course's own list on either load path; the adapter is
     * given this same list object.
     */
    private List<LiveCourseTodayClassesItem> mLiveCourseTodayClassesItem = new ArrayList<>();
    private LiveClassesAdapter mLiveClassesAdapter;
    /**
     * Must be set before cardClicked runs, which holds because both paths assign it before
     * creating the adapter that delivers taps.
     */
    private LiveClassesCoursesItem liveClassesCoursesItem;
    private boolean fromNotification;

    private ActivityZoomListBinding activityZoomListBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityZoomListBinding = ActivityZoomListBinding.inflate(getLayoutInflater());
        setContentView(activityZoomListBinding.getRoot());
        Intent intent = getIntent();
        // Requires the starting intent to carry an extras bundle; the flag falls back to false
        // when the key is missing.
        fromNotification = getIntent().getExtras().getBoolean("from_notification", false);
        Toolbar toolbar = findViewById(R.id.toolbar_normal);
        // setUpToolBar looks the toolbar up again by id and installs it as the action bar, so it
        // must run before anything uses getSupportActionBar.
        setUpToolBar(getString(R.string.viewall_live_classes), toolbar);
        // When opened from a notification, navigation also starts HomeActivity, so the user reaches
        // the home screen.
        toolbar.setNavigationOnClickListener(v -> {
            if (fromNotification) {
                startActivity(new Intent(ZoomListActivity.this, HomeActivity.class));
            }
            finish();
        });

        // Ready-made data wins; the id extra is read only when no serializable course item is
        // attached.
        if (intent != null && intent.getSerializableExtra("live_classes_data") != null) {
            liveClassesCoursesItem = (LiveClassesCoursesItem) intent.getSerializableExtra("live_classes_data");
            mLiveCourseTodayClassesItem = liveClassesCoursesItem.getLiveCourseTodayClassesItemList();
            // The width argument is the dimension resource in pixels, truncated to int. Unlike the
            // fetch path, no item's showHeader flag is set here, so only row 0 gets a header
            // unless the passed items already carry the flag.
            mLiveClassesAdapter = new LiveClassesAdapter(mLiveCourseTodayClassesItem, this, this, (int) getResources().getDimension(R.dimen.common_layout_dimen_200), this);
            mLiveClassesAdapter.setZoomInterface(this);
            LinearLayoutManager myLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            activityZoomListBinding.rvLiveClassesList.setLayoutManager(myLinearLayoutManager);
            activityZoomListBinding.rvLiveClassesList.setAdapter(mLiveClassesAdapter);

        } else if (intent != null) {

            String id = intent.getStringExtra("live_classes_id");
            // The ViewModel is created only on the fetch path, so liveClassesViewModel stays null
            // when the data came in the intent.
            liveClassesViewModel = new ViewModelProvider(this).get(LiveClassesViewModel.class);
            fatchLiveClassesData(id);
        }

    }

    /**
     * Requests the live list for the id and rebuilds the list on each LiveData emission; the
     * observer is tied to this activity's lifecycle. When the network check fails, nothing is
     * requested, the progress bar stays hidden and the list stays empty.
     */
    private void fatchLiveClassesData(String liveClassesId) {
        if (NetworkUtil.checkNetworkStatus(this)) {
            activityZoomListBinding.progressBar.setVisibility(View.VISIBLE);
            liveClassesViewModel.getSubscriptionLiveList(liveClassesId).observe(this, new Observer<List<LiveClassesItem>>() {
                @Override
                public void onChanged(List<LiveClassesItem> liveClassesItems) {
                    activityZoomListBinding.progressBar.setVisibility(View.GONE);
                    if (liveClassesItems != null && liveClassesItems.size() != 0) {
                        // Only the first element's course is used; with three items returned,
                        // items 1 and 2 are ignored.
                        liveClassesCoursesItem = liveClassesItems.get(0).getLiveClassesCoursesItem();
                        mLiveCourseTodayClassesItem = liveClassesCoursesItem.getLiveCourseTodayClassesItemList();
                        if (mLiveCourseTodayClassesItem != null && mLiveCourseTodayClassesItem.size() != 0) {
                            if (!AppUtils.isEmpty(mLiveCourseTodayClassesItem))
                                mLiveCourseTodayClassesItem.get(0).setShowHeader(true);
                            // A new adapter and layout manager are installed on every emission
                            // rather than updating the existing adapter.
                            mLiveClassesAdapter = new LiveClassesAdapter(mLiveCourseTodayClassesItem, ZoomListActivity.this, ZoomListActivity.this, (int) getResources().getDimension(R.dimen.common_layout_dimen_200), ZoomListActivity.this);
                            mLiveClassesAdapter.setZoomInterface(ZoomListActivity.this);
                            LinearLayoutManager myLinearLayoutManager = new LinearLayoutManager(ZoomListActivity.this, LinearLayoutManager.VERTICAL, false);
                            activityZoomListBinding.rvLiveClassesList.setLayoutManager(myLinearLayoutManager);
                            activityZoomListBinding.rvLiveClassesList.setAdapter(mLiveClassesAdapter);
                        }
                    } else {
                        // No live classes for this user: send them to the subscription screen
                        Intent intent = new Intent(ZoomListActivity.this, SubscriptionScreen.class);
                        // finish() only marks the activity as finishing, so the subscription
                        // screen is still started from this context on the next line. A non-empty
                        // result whose course has no today-classes shows an empty list instead of
                        // redirecting.
                        finish();
                        startActivity(intent);
                    }
                }

            });
        }
    }


    /**
     * The title parameter is applied to the action bar. The separate ic_back view only calls
     * finish(), without the from-notification redirect that onCreate attaches to the toolbar
     * navigation.
     */
    public void setUpToolBar(String title, Toolbar toolbar) {
        Toolbar myChildToolbar =
                findViewById(R.id.toolbar_normal);
        setSupportActionBar(myChildToolbar);

        getSupportActionBar().setTitle(title);
        findViewById(R.id.ic_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        myChildToolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.color_header_text));
    }

    /**
     * Row taps are still handled, because the adapter also calls cardClicked on its zoomInterface.
     */
    @Override
    public void onCourseClick(int position, Integer first_id, Integer second_id) {

    }

    @Override
    public void onVideoClicked() {

    }

    @Override
    public void viewLiveClassesDoc(String attachment_url) {
        try {
            // Runs before the viewer intent is built; the intent below uses attachment_url exactly
            // as passed in.
            AppUtils.generates3ShareUrl(attachment_url, ZoomListActivity.this, true);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            String[] supportedMimeTypes = {"application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/pdf"};

            // From API 19 onward, a wildcard type plus EXTRA_MIME_TYPES lists the accepted
            // formats. Earlier versions get one string: the two types joined as "a|b|", with the
            // trailing bar removed by substring to give "a|b".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_MIME_TYPES, supportedMimeTypes);
            } else {
                String mimeTypes = "";
                for (String mimeType : supportedMimeTypes) {
                    mimeTypes += mimeType + "|";
                }
                mimeTypes = mimeTypes.substring(0, mimeTypes.length() - 1);
                intent.setType(mimeTypes);
            }
            intent.setData(Uri.parse(attachment_url));
            // NO_HISTORY keeps the viewer activity out of the back stack once the user leaves it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            startActivity(intent);
        } catch (ActivityNotFoundException exception) {
            exception.printStackTrace();
            Toast.makeText(this, getString(R.string.application_not_found), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        // Matches the toolbar navigation rule: when opened from a notification, back goes to
        // HomeActivity instead of popping to the previous screen.
        if (fromNotification) {
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void cardClicked(String videoId, String videoPassword, LiveCourseTodayClassesItem todayclassesItem) {
        Intent zoom = new Intent(this, ZoomActivity.class);
        // When the course's user id equals the app's current user id, ZoomDataModel gets false as
        // its third argument; otherwise it gets true. getUserId() must be non-null, because equals
        // is called on it.
        if (liveClassesCoursesItem.getUserId().equals(PathshalaApplication.getInstance().getPathshalaUserId())) {
            zoom.putExtra("zoom_data", new ZoomDataModel(videoId, videoPassword, false));
        } else {
            zoom.putExtra("zoom_data", new ZoomDataModel(videoId, videoPassword, true));

        }
        startActivity(zoom);
    }

    @Override
    public void onClick(String liveClass, String sharableText, Integer id) {

    }
}

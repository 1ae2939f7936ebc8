/*
 * Holds typed references to the views of the activity_live_classes layout, so callers reach them
 * without repeated lookups. Either inflate overload inflates the layout and hands its root to
 * bind; bind can also be called on a root that is already inflated. bind looks up every required
 * view by ID, and the private constructor stores them in final fields that never change
 * afterwards. A missing view stops binding with an exception that names the absent ID.
 */
package com.telretix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.telretix.app.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class ActivityLiveClassesBinding implements ViewBinding {
  /**
   * This is the root that getRoot returns. The public rootView field below refers to the same
   * object, because bind passes the one root view for both constructor arguments.
   */
  @NonNull
  private final CoordinatorLayout rootView_;

  @NonNull
  public final FrameLayout baseConatiner;

  @NonNull
  public final TextView btnJoinChat;

  @NonNull
  public final LinearLayout chatContainer;

  /**
   * Distinct from chatContainer: this field is bound from the chatContainer ID, while
   * chatContainer comes from chat_container.
   */
  @NonNull
  public final FrameLayout chatContainer1;

  @NonNull
  public final ConstraintLayout courseComponentLayout;

  @NonNull
  public final PlayerView exoplayer;

  /**
   * fullScreen, fullScreen1 and fullscreen are three separate views, bound from the IDs
   * fullScreen, full_screen and fullscreen respectively.
   */
  @NonNull
  public final CardView fullScreen;

  @NonNull
  public final ImageView fullScreen1;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final FrameLayout liveclassCourseListFL;

  @NonNull
  public final FrameLayout mainMediaFrame;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBar2;

  /**
   * Same object as rootView_. bind sets it from a cast of the root rather than from an ID lookup.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView rvLiveClassesList;

  @NonNull
  public final TextView tvClassTitle;

  @NonNull
  public final RelativeLayout videoView;

  @NonNull
  public final Button view1;

  @NonNull
  public final Button view2;

  @NonNull
  public final Button view3;

  @NonNull
  public final TextView watchNow;

  @NonNull
  public final ConstraintLayout youtubeContainer;

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null here.
   * rootView and rootView1 receive the same object.
   */
  private ActivityLiveClassesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout baseConatiner, @NonNull TextView btnJoinChat,
      @NonNull LinearLayout chatContainer, @NonNull FrameLayout chatContainer1,
      @NonNull ConstraintLayout courseComponentLayout, @NonNull PlayerView exoplayer,
      @NonNull CardView fullScreen, @NonNull ImageView fullScreen1, @NonNull ImageView fullscreen,
      @NonNull FrameLayout liveclassCourseListFL, @NonNull FrameLayout mainMediaFrame,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBar2,
      @NonNull CoordinatorLayout rootView1, @NonNull RecyclerView rvLiveClassesList,
      @NonNull TextView tvClassTitle, @NonNull RelativeLayout videoView, @NonNull Button view1,
      @NonNull Button view2, @NonNull Button view3, @NonNull TextView watchNow,
      @NonNull ConstraintLayout youtubeContainer, @NonNull YouTubePlayerView youtubePlayerView) {
    this.rootView_ = rootView;
    this.baseConatiner = baseConatiner;
    this.btnJoinChat = btnJoinChat;
    this.chatContainer = chatContainer;
    this.chatContainer1 = chatContainer1;
    this.courseComponentLayout = courseComponentLayout;
    this.exoplayer = exoplayer;
    this.fullScreen = fullScreen;
    this.fullScreen1 = fullScreen1;
    this.fullscreen = fullscreen;
    this.liveclassCourseListFL = liveclassCourseListFL;
    this.mainMediaFrame = mainMediaFrame;
    this.progressBar = progressBar;
    this.progressBar2 = progressBar2;
    this.rootView = rootView1;
    this.rvLiveClassesList = rvLiveClassesList;
    this.tvClassTitle = tvClassTitle;
    this.videoView = videoView;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.watchNow = watchNow;
    this.youtubeContainer = youtubeContainer;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView_;
  }

  /**
   * Passes no parent and no attaching, so the layout's root gets no layout params from a parent.
   */
  @NonNull
  public static ActivityLiveClassesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveClassesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, so the parent only
    // supplies layout params. With true, the inflater would return the parent, and bind would then
    // search from the parent instead of the layout's own root.
    View root = inflater.inflate(R.layout.activity_live_classes, parent, false);
    // attachToParent true needs a non-null parent; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order inside the labelled block, and the first lookup
   * that returns null breaks out. For example, if chat_container were absent, the block would exit
   * there with id holding R.id.chat_container, and the message would end with that ID's resource
   * name.
   */
  @NonNull
  public static ActivityLiveClassesBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, and is read after the block only when a lookup
    // failed.
    int id;
    missingId: {
      id = R.id.baseConatiner;
      // findViewById searches rootView and its descendants. If a view with this ID has another
      // type, the assignment throws ClassCastException instead of breaking out.
      FrameLayout baseConatiner = rootView.findViewById(id);
      if (baseConatiner == null) {
        break missingId;
      }

      id = R.id.btn_joinChat;
      TextView btnJoinChat = rootView.findViewById(id);
      if (btnJoinChat == null) {
        break missingId;
      }

      id = R.id.chat_container;
      LinearLayout chatContainer = rootView.findViewById(id);
      if (chatContainer == null) {
        break missingId;
      }

      id = R.id.chatContainer;
      FrameLayout chatContainer1 = rootView.findViewById(id);
      if (chatContainer1 == null) {
        break missingId;
      }

      id = R.id.course_component_layout;
      ConstraintLayout courseComponentLayout = rootView.findViewById(id);
      if (courseComponentLayout == null) {
        break missingId;
      }

      id = R.id.exoplayer;
      PlayerView exoplayer = rootView.findViewById(id);
      if (exoplayer == null) {
        break missingId;
      }

      id = R.id.fullScreen;
      CardView fullScreen = rootView.findViewById(id);
      if (fullScreen == null) {
        break missingId;
      }

      id = R.id.full_screen;
      ImageView fullScreen1 = rootView.findViewById(id);
      if (fullScreen1 == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageView fullscreen = rootView.findViewById(id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.liveclassCourseListFL;
      FrameLayout liveclassCourseListFL = rootView.findViewById(id);
      if (liveclassCourseListFL == null) {
        break missingId;
      }

      id = R.id.main_media_frame;
      FrameLayout mainMediaFrame = rootView.findViewById(id);
      if (mainMediaFrame == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_2;
      ProgressBar progressBar2 = rootView.findViewById(id);
      if (progressBar2 == null) {
        break missingId;
      }

      // The root is not looked up by ID but cast directly, so a root that is not a
      // CoordinatorLayout throws ClassCastException here, after the earlier lookups have already
      // succeeded.
      CoordinatorLayout rootView1 = (CoordinatorLayout) rootView;

      id = R.id.rv_live_classes_list;
      RecyclerView rvLiveClassesList = rootView.findViewById(id);
      if (rvLiveClassesList == null) {
        break missingId;
      }

      id = R.id.tv_class_title;
      TextView tvClassTitle = rootView.findViewById(id);
      if (tvClassTitle == null) {
        break missingId;
      }

      id = R.id.video_view;
      RelativeLayout videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.view1;
      Button view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      Button view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      Button view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.watchNow;
      TextView watchNow = rootView.findViewById(id);
      if (watchNow == null) {
        break missingId;
      }

      id = R.id.youtube_container;
      ConstraintLayout youtubeContainer = rootView.findViewById(id);
      if (youtubeContainer == null) {
        break missingId;
      }

      id = R.id.youtube_player_view;
      YouTubePlayerView youtubePlayerView = rootView.findViewById(id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The root is cast again for the private root
      // field.
      return new ActivityLiveClassesBinding((CoordinatorLayout) rootView, baseConatiner, btnJoinChat,
          chatContainer, chatContainer1, courseComponentLayout, exoplayer, fullScreen, fullScreen1,
          fullscreen, liveclassCourseListFL, mainMediaFrame, progressBar, progressBar2, rootView1,
          rvLiveClassesList, tvClassTitle, videoView, view1, view2, view3, watchNow,
          youtubeContainer, youtubePlayerView);
    }
    // Runs only after a break. getResourceName turns the numeric ID into its package-qualified
    // name, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // A required view that is absent from the layout is reported as a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

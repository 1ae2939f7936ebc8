/*
 * Binds the activity_zoom layout, rooted in a ConstraintLayout, to fields for a button, an inner
 * container and a progress bar. inflate produces the view tree and passes its root to bind, which
 * resolves the three IDs in order and builds the instance only when each one was found. A missing
 * view ends binding with a NullPointerException that carries that view's resource name.
 */
package com.telretix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telretix.app.R;

public final class ActivityZoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button joinStartMeeting;

  /**
   * Found by the main_container ID, separately from the root that getRoot returns, which comes
   * from a cast rather than a lookup.
   */
  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Called only from bind, with arguments that are all non-null.
   */
  private ActivityZoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button joinStartMeeting, @NonNull ConstraintLayout mainContainer,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.joinStartMeeting = joinStartMeeting;
    this.mainContainer = mainContainer;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_zoom, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZoomBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which ID is reported when more than one is missing:
    // join_start_meeting first, then main_container, then progressBar.
    missingId: {
      id = R.id.join_start_meeting;
      Button joinStartMeeting = rootView.findViewById(id);
      if (joinStartMeeting == null) {
        break missingId;
      }

      id = R.id.main_container;
      ConstraintLayout mainContainer = rootView.findViewById(id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      return new ActivityZoomBinding((ConstraintLayout) rootView, joinStartMeeting, mainContainer,
          progressBar);
    }
    // id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

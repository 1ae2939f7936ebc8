/*
 * Binds the activity_zoom_list layout, rooted in a ConstraintLayout, to a progress bar, a
 * RecyclerView and an included toolbar. bind finds the include by ID and passes it to
 * ToolbarNormalBinding.bind, so the include4 field holds a nested binding rather than a view. The
 * other two views are found directly, and a missing view stops binding with an exception that
 * names its ID.
 */
package com.telretix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telretix.app.R;

public final class ActivityZoomListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding built from the view found under the include4 ID, not the view itself.
   */
  @NonNull
  public final ToolbarNormalBinding include4;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvLiveClassesList;

  private ActivityZoomListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarNormalBinding include4, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvLiveClassesList) {
    this.rootView = rootView;
    this.include4 = include4;
    this.progressBar = progressBar;
    this.rvLiveClassesList = rvLiveClassesList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZoomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_zoom_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZoomListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include4;
      // Looked up as a plain View because it is only passed on to ToolbarNormalBinding.bind.
      View include4 = rootView.findViewById(id);
      if (include4 == null) {
        break missingId;
      }
      // Runs only after the null check, so the view handed over is never null. Anything this call
      // throws is not turned into the missing-ID message below.
      ToolbarNormalBinding binding_include4 = ToolbarNormalBinding.bind(include4);

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_live_classes_list;
      RecyclerView rvLiveClassesList = rootView.findViewById(id);
      if (rvLiveClassesList == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so other root types throw ClassCastException.
      return new ActivityZoomListBinding((ConstraintLayout) rootView, binding_include4, progressBar,
          rvLiveClassesList);
    }
    // Reached only through a break, with id naming the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the toolbar layout's LinearLayout root to its back icon and Toolbar. A binding is built by
 * inflate, then bind. bind finds both children by id and throws, naming the first one missing, so
 * a returned binding always has both.
 */
package com.telretix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.telretix.app.R;

/**
 * Binding for toolbar_normal: a LinearLayout root holding the toolbar and its back icon.
 */
public final class ToolbarNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final Toolbar toolbarNormal;

  /**
   * Reached only from bind, once both views were found.
   */
  private ToolbarNormalBinding(@NonNull LinearLayout rootView, @NonNull ImageView icBack,
      @NonNull Toolbar toolbarNormal) {
    this.rootView = rootView;
    this.icBack = icBack;
    this.toolbarNormal = toolbarNormal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params; the explicit add follows and
    // fails on a null parent.
    View root = inflater.inflate(R.layout.toolbar_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarNormalBinding bind(@NonNull View rootView) {
    int id;
    // The back icon is checked first, then the toolbar; the first null breaks out with id set to
    // that view's id.
    missingId: {
      id = R.id.ic_back;
      ImageView icBack = rootView.findViewById(id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.toolbar_normal;
      Toolbar toolbarNormal = rootView.findViewById(id);
      if (toolbarNormal == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw.
      return new ToolbarNormalBinding((LinearLayout) rootView, icBack, toolbarNormal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

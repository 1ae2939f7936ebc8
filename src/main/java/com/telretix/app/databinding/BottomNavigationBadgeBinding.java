/*
 * Wraps the bottom_navigation_badge layout, which is inflated straight into a given parent, so the
 * binding's root is that parent and no child views are looked up.
 */
package com.telretix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telretix.app.R;

import java.util.Objects;

public final class BottomNavigationBadgeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private BottomNavigationBadgeBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflating with a non-null root attaches the views to it, so parent is required; requireNonNull
   * throws NullPointerException with the message parent before any inflating.
   */
  @NonNull
  public static BottomNavigationBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.bottom_navigation_badge, parent);
    // Binds the parent itself, since the inflated views were added into it.
    return bind(parent);
  }

  @NonNull
  public static BottomNavigationBadgeBinding bind(@NonNull View rootView) {
    // bind can be called without going through inflate, so a null root is rejected here with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BottomNavigationBadgeBinding(rootView);
  }
}

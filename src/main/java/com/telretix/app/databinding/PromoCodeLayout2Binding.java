/*
 * Binds the inflated credit card layout to its three child views. inflate creates the tree and
 * always finishes in bind. bind checks the children in declaration order and stops at the first
 * absent one, so only a complete set yields a binding.
 */
package com.telretix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telretix.app.R;

/**
 * Binding for promo_code_layout2: a FrameLayout root holding the "use your credit" card.
 */
public final class PromoCodeLayout2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout availableCardContainer;

  @NonNull
  public final ImageView availableClick;

  @NonNull
  public final TextView availableStatus;

  /**
   * Only bind calls this, after every view was found.
   */
  private PromoCodeLayout2Binding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout availableCardContainer, @NonNull ImageView availableClick,
      @NonNull TextView availableStatus) {
    this.rootView = rootView;
    this.availableCardContainer = availableCardContainer;
    this.availableClick = availableClick;
    this.availableStatus = availableStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoCodeLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params; attaching is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoCodeLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets its layout params apply; the add below runs only on
    // request and needs a non-null parent.
    View root = inflater.inflate(R.layout.promo_code_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoCodeLayout2Binding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still holding that view's id, which the exception then
    // names.
    missingId: {
      id = R.id.available_card_container;
      LinearLayout availableCardContainer = rootView.findViewById(id);
      if (availableCardContainer == null) {
        break missingId;
      }

      id = R.id.available_click;
      ImageView availableClick = rootView.findViewById(id);
      if (availableClick == null) {
        break missingId;
      }

      id = R.id.available_status;
      TextView availableStatus = rootView.findViewById(id);
      if (availableStatus == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a FrameLayout.
      return new PromoCodeLayout2Binding((FrameLayout) rootView, availableCardContainer,
          availableClick, availableStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

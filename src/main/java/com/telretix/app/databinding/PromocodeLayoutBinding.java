/*
 * Holds the received-credit card's root and its three child views after one round of lookups.
 * Callers inflate through the static inflate methods or hand an existing view to bind. Either way,
 * every field is checked non-null before the binding exists.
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
 * Binding for promocode_layout: a FrameLayout root holding the "use received credit" card.
 */
public final class PromocodeLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout receiverCardContainer;

  @NonNull
  public final ImageView receiverClick;

  @NonNull
  public final TextView receiverStatus;

  /**
   * Private: instances come only from bind, which guarantees the fields are non-null.
   */
  private PromocodeLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout receiverCardContainer, @NonNull ImageView receiverClick,
      @NonNull TextView receiverStatus) {
    this.rootView = rootView;
    this.receiverCardContainer = receiverCardContainer;
    this.receiverClick = receiverClick;
    this.receiverStatus = receiverStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromocodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromocodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never given to the inflater; the view is added by hand below, which needs
    // a non-null parent in that case.
    View root = inflater.inflate(R.layout.promocode_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromocodeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each null check jump straight to the error path, with id naming the
    // absent view.
    missingId: {
      id = R.id.receiver_card_container;
      LinearLayout receiverCardContainer = rootView.findViewById(id);
      if (receiverCardContainer == null) {
        break missingId;
      }

      id = R.id.receiver_click;
      ImageView receiverClick = rootView.findViewById(id);
      if (receiverClick == null) {
        break missingId;
      }

      id = R.id.receiver_status;
      TextView receiverStatus = rootView.findViewById(id);
      if (receiverStatus == null) {
        break missingId;
      }

      // Reaching here means all three views exist; the root must be a FrameLayout or the cast
      // throws.
      return new PromocodeLayoutBinding((FrameLayout) rootView, receiverCardContainer,
          receiverClick, receiverStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the notification_settings_item layout, which has a ConstraintLayout root with an ImageView
 * and a SwitchCompat, to typed fields. inflate creates the view tree and passes it to bind. bind
 * checks icon and then notifTitle, and throws on the first one it cannot find.
 */
package com.telretix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telretix.app.R;

public final class NotificationSettingsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * The ID notifTitle is bound as a SwitchCompat; any other view class with that ID makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final SwitchCompat notifTitle;

  private NotificationSettingsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull SwitchCompat notifTitle) {
    this.rootView = rootView;
    this.icon = icon;
    this.notifTitle = notifTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationSettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; it is added with addView only when attachToParent is true,
    // and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.notification_settings_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationSettingsItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = rootView.findViewById(R.id.icon);
      if (icon == null) {
        break missingId;
      }

      id = R.id.notifTitle;
      SwitchCompat notifTitle = rootView.findViewById(R.id.notifTitle);
      if (notifTitle == null) {
        break missingId;
      }

      // The cast of rootView fails with ClassCastException if the layout root is not a
      // ConstraintLayout.
      return new NotificationSettingsItemBinding((ConstraintLayout) rootView, icon, notifTitle);
    }
    // The message carries the full resource name, e.g. "com.telretix.app:id/notifTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

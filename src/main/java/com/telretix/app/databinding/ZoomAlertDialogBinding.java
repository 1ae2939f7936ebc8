/*
 * Binds a layout that holds two TextInputEditText fields and two TextInputLayout views under a
 * ConstraintLayout root. inflate inflates the layout resource and passes its root to bind. bind
 * looks up the four IDs in order (email_input, email_layout, pw_input, pw_layout) and builds the
 * binding only when all four are found. Otherwise it throws a NullPointerException naming the
 * first missing ID. Callers read the entered text through emailInput and pwInput, and use getRoot
 * as the view to display.
 */
package com.telretix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telretix.app.R;

public final class ZoomAlertDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each input and its TextInputLayout are found by separate IDs; bind does not check how they are
   * nested.
   */
  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputEditText pwInput;

  @NonNull
  public final TextInputLayout pwLayout;

  private ZoomAlertDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText emailInput, @NonNull TextInputLayout emailLayout,
      @NonNull TextInputEditText pwInput, @NonNull TextInputLayout pwLayout) {
    this.rootView = rootView;
    this.emailInput = emailInput;
    this.emailLayout = emailLayout;
    this.pwInput = pwInput;
    this.pwLayout = pwLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZoomAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZoomAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching; if attachToParent is true, parent is required,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.zoom_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZoomAlertDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.email_input;
      // findViewById assigns the result as a TextInputEditText, so a plain EditText at this ID
      // fails with ClassCastException instead of failing the null check.
      TextInputEditText emailInput = rootView.findViewById(R.id.email_input);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.email_layout;
      TextInputLayout emailLayout = rootView.findViewById(R.id.email_layout);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.pw_input;
      TextInputEditText pwInput = rootView.findViewById(R.id.pw_input);
      if (pwInput == null) {
        break missingId;
      }

      id = R.id.pw_layout;
      TextInputLayout pwLayout = rootView.findViewById(R.id.pw_layout);
      if (pwLayout == null) {
        break missingId;
      }

      // This point is reached only when all four lookups returned non-null views, in the order
      // shown.
      return new ZoomAlertDialogBinding((ConstraintLayout) rootView, emailInput, emailLayout,
          pwInput, pwLayout);
    }
    // The error names the first missing ID in check order, e.g.
    // "com.telretix.app:id/email_input".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

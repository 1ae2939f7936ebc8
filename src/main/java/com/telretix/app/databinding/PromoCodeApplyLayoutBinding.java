/*
 * Wraps an inflated promo code card and keeps its six child views as fields, so callers skip
 * repeated findViewById lookups. inflate builds the view tree from the layout and hands it to
 * bind. bind looks up every child by id and either returns a filled binding or throws, so a
 * binding never holds a null view.
 */
package com.telretix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telretix.app.R;

/**
 * Binding for promo_code_apply_layout: a FrameLayout root holding the promo code card.
 */
public final class PromoCodeApplyLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView apply;

  @NonNull
  public final LinearLayout cardContainer;

  @NonNull
  public final EditText etPromoCode;

  @NonNull
  public final ImageView promoCodeCheck;

  @NonNull
  public final TextView promoCodeStatus;

  @NonNull
  public final TextView remove;

  /**
   * Private, so bind, after its null checks, is the only way to build an instance.
   */
  private PromoCodeApplyLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView apply,
      @NonNull LinearLayout cardContainer, @NonNull EditText etPromoCode,
      @NonNull ImageView promoCodeCheck, @NonNull TextView promoCodeStatus,
      @NonNull TextView remove) {
    this.rootView = rootView;
    this.apply = apply;
    this.cardContainer = cardContainer;
    this.etPromoCode = etPromoCode;
    this.promoCodeCheck = promoCodeCheck;
    this.promoCodeStatus = promoCodeStatus;
    this.remove = remove;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoCodeApplyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied, and the caller must add the
    // view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoCodeApplyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so parent only supplies layout params and the add
    // happens below; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.promo_code_apply_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoCodeApplyLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before its check, so a break leaves id naming the first missing view,
    // and control falls through to the throw after the block.
    missingId: {
      id = R.id.apply;
      TextView apply = rootView.findViewById(id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.card_container;
      LinearLayout cardContainer = rootView.findViewById(id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.et_promo_code;
      EditText etPromoCode = rootView.findViewById(id);
      if (etPromoCode == null) {
        break missingId;
      }

      id = R.id.promo_code_check;
      ImageView promoCodeCheck = rootView.findViewById(id);
      if (promoCodeCheck == null) {
        break missingId;
      }

      id = R.id.promo_code_status;
      TextView promoCodeStatus = rootView.findViewById(id);
      if (promoCodeStatus == null) {
        break missingId;
      }

      id = R.id.remove;
      TextView remove = rootView.findViewById(id);
      if (remove == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a root of any other type throws ClassCastException.
      return new PromoCodeApplyLayoutBinding((FrameLayout) rootView, apply, cardContainer,
          etPromoCode, promoCodeCheck, promoCodeStatus, remove);
    }
    // getResourceName turns the id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the lo_proceed_chk_out layout to typed fields. inflate builds the view tree and hands its
 * root to bind. bind looks up each required ID under that root in a fixed order, then calls the
 * private constructor. Three of the IDs are roots of included sub-layouts, and bind wraps each one
 * by calling that sub-layout's binding class's bind. The first ID not found stops bind with a
 * NullPointerException, so no looked-up view reaches the constructor as null.
 */
package com.telretix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telretix.app.R;

public final class LoProceedChkOutBinding implements ViewBinding {
  /**
   * bind casts the given view to ConstraintLayout, so a layout whose root is another class fails
   * there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  /**
   * Holds a binding for the included sub-layout at R.id.avaliable_layout; that sub-layout's views
   * are reached through it, not through fields of this class.
   */
  @NonNull
  public final PromoCodeLayout2Binding avaliableLayout;

  @NonNull
  public final TextView btnChkOut;

  @NonNull
  public final TextView discount;

  /**
   * Typed as plain View, so any view class at R.id.divider is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final TextView note;

  @NonNull
  public final PromoCodeApplyLayoutBinding promoLayout;

  @NonNull
  public final PromocodeLayoutBinding receiveLayout;

  @NonNull
  public final ConstraintLayout rlTitlebar;

  @NonNull
  public final TextView tax;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvTax;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView txtChkOutDtls;

  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final TextView txtMessage;

  /**
   * The constructor is private, so only bind creates an instance, after every lookup has
   * succeeded; the parameter order must match the call at the end of bind.
   */
  private LoProceedChkOutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amount,
      @NonNull PromoCodeLayout2Binding avaliableLayout, @NonNull TextView btnChkOut,
      @NonNull TextView discount, @NonNull View divider, @NonNull ImageView imgCancel,
      @NonNull ImageView imgInfo, @NonNull TextView note,
      @NonNull PromoCodeApplyLayoutBinding promoLayout,
      @NonNull PromocodeLayoutBinding receiveLayout, @NonNull ConstraintLayout rlTitlebar,
      @NonNull TextView tax, @NonNull TextView total, @NonNull TextView tvAmount,
      @NonNull TextView tvCaption, @NonNull TextView tvDiscount, @NonNull TextView tvTax,
      @NonNull TextView tvTitle, @NonNull TextView tvTotal, @NonNull TextView txtChkOutDtls,
      @NonNull TextView txtInfo, @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.amount = amount;
    this.avaliableLayout = avaliableLayout;
    this.btnChkOut = btnChkOut;
    this.discount = discount;
    this.divider = divider;
    this.imgCancel = imgCancel;
    this.imgInfo = imgInfo;
    this.note = note;
    this.promoLayout = promoLayout;
    this.receiveLayout = receiveLayout;
    this.rlTitlebar = rlTitlebar;
    this.tax = tax;
    this.total = total;
    this.tvAmount = tvAmount;
    this.tvCaption = tvCaption;
    this.tvDiscount = tvDiscount;
    this.tvTax = tvTax;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.txtChkOutDtls = txtChkOutDtls;
    this.txtInfo = txtInfo;
    this.txtMessage = txtMessage;
  }

  /**
   * Returns the view that was passed to bind; when the binding comes from inflate, this is the
   * freshly inflated layout root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoProceedChkOutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the root's layout_ attributes, so the caller must
    // supply LayoutParams when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoProceedChkOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the call returns the layout root
    // rather than parent; passing parent still lets the root's LayoutParams be generated from it.
    View root = inflater.inflate(R.layout.lo_proceed_chk_out, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoProceedChkOutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it holds the ID that failed; checks
      // run in this order, and only the first missing view is reported.
      id = R.id.amount;
      // findViewById searches rootView and everything under it; a view with this ID that is not a
      // TextView makes the assignment throw ClassCastException rather than break.
      TextView amount = rootView.findViewById(R.id.amount);
      if (amount == null) {
        break missingId;
      }

      id = R.id.avaliable_layout;
      View avaliableLayout = rootView.findViewById(R.id.avaliable_layout);
      if (avaliableLayout == null) {
        break missingId;
      }
      // The included root is bound only after its null check, and before the remaining IDs are
      // looked up.
      PromoCodeLayout2Binding binding_avaliableLayout = PromoCodeLayout2Binding.bind(avaliableLayout);

      id = R.id.btn_chk_out;
      TextView btnChkOut = rootView.findViewById(R.id.btn_chk_out);
      if (btnChkOut == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = rootView.findViewById(R.id.discount);
      if (discount == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img_cancel;
      ImageView imgCancel = rootView.findViewById(R.id.img_cancel);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.img_info;
      ImageView imgInfo = rootView.findViewById(R.id.img_info);
      if (imgInfo == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = rootView.findViewById(R.id.note);
      if (note == null) {
        break missingId;
      }

      id = R.id.promo_layout;
      View promoLayout = rootView.findViewById(R.id.promo_layout);
      if (promoLayout == null) {
        break missingId;
      }
      PromoCodeApplyLayoutBinding binding_promoLayout = PromoCodeApplyLayoutBinding.bind(promoLayout);

      id = R.id.receive_layout;
      View receiveLayout = rootView.findViewById(R.id.receive_layout);
      if (receiveLayout == null) {
        break missingId;
      }
      PromocodeLayoutBinding binding_receiveLayout = PromocodeLayoutBinding.bind(receiveLayout);

      id = R.id.rl_titlebar;
      // The title bar is a nested ConstraintLayout found like any other view; it is distinct from
      // rootView.
      ConstraintLayout rlTitlebar = rootView.findViewById(R.id.rl_titlebar);
      if (rlTitlebar == null) {
        break missingId;
      }

      id = R.id.tax;
      TextView tax = rootView.findViewById(R.id.tax);
      if (tax == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = rootView.findViewById(R.id.total);
      if (total == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(R.id.tv_amount);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_caption;
      TextView tvCaption = rootView.findViewById(R.id.tv_caption);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = rootView.findViewById(R.id.tv_discount);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_tax;
      TextView tvTax = rootView.findViewById(R.id.tv_tax);
      if (tvTax == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(R.id.tv_total);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.txt_chk_out_dtls;
      TextView txtChkOutDtls = rootView.findViewById(R.id.txt_chk_out_dtls);
      if (txtChkOutDtls == null) {
        break missingId;
      }

      id = R.id.txt_info;
      TextView txtInfo = rootView.findViewById(R.id.txt_info);
      if (txtInfo == null) {
        break missingId;
      }

      id = R.id.txt_message;
      TextView txtMessage = rootView.findViewById(R.id.txt_message);
      if (txtMessage == null) {
        break missingId;
      }

      // rootView itself, cast to ConstraintLayout, becomes the value that getRoot returns.
      return new LoProceedChkOutBinding((ConstraintLayout) rootView, amount, binding_avaliableLayout,
          btnChkOut, discount, divider, imgCancel, imgInfo, note, binding_promoLayout,
          binding_receiveLayout, rlTitlebar, tax, total, tvAmount, tvCaption, tvDiscount, tvTax,
          tvTitle, tvTotal, txtChkOutDtls, txtInfo, txtMessage);
    }
    // Reached only after a break. getResourceName gives the full name, e.g.
    // "com.telretix.app:id/amount" for a missing amount view.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, matching its @NonNull contract, so a broken layout
    // fails when bind runs rather than when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

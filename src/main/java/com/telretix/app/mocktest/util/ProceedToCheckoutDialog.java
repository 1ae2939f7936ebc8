/*
 * Shows a checkout summary for an ebook, mock test package or subscription, lets the buyer pick
 * one discount, and hands the amount to pay back to a listener. showDialog builds a separate
 * Dialog and fills in the price rows. For ebooks and packages it also asks the server for
 * available credits, and assignDataToUI and ApplyPromoApi store the CreditData that comes back.
 * Card taps, accepted codes and removals all run through checkAndSelectThePromoCode, which
 * repaints cards and totals from selectedState and the stored responses and records the choice in
 * selectedSubscriptionPromoResponse, isPromoApplied and creditType. Credit selections, accepted
 * codes and removals are also posted to the server against txnId, and the checkout button reads
 * the current selection.
 */
package com.telretix.app.mocktest.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telretix.app.R;
import com.telretix.app.Teacher.Model.SubscriptionAmount.ApplyCode.ApplyCouponResponse;
import com.telretix.app.Teacher.Model.SubscriptionAmount.CreditData;
import com.telretix.app.Teacher.Model.SubscriptionAmount.Response;
import com.telretix.app.Teacher.Model.SubscriptionAmount.SubscriptionAmountBaseResponse;
import com.telretix.app.home.Hawk.PromoHawkHandler;
import com.telretix.app.network.CommunicationManager;
import com.telretix.app.utils.NetworkUtil;

import java.math.RoundingMode;
import java.text.DecimalFormat;

import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Although the class extends Dialog, showDialog builds and shows a separate Dialog held in the
 * dialog field. Every view lookup and dismiss in this class goes through that instance.
 */
public class ProceedToCheckoutDialog extends Dialog {


    private DialogInterfaceListener mListener;
    /**
     * title and amount are shown after " : ", amount with the rupee symbol. A null value skips
     * setting that row's text.
     */
    private String txt_caption_str = null, title, amount;
    private Context context;
    private TextView note;
    private Dialog dialog;
    private boolean isNote;
    /**
     * A null tax or discount hides both its label and its value; a non-null one is shown as text
     * and never parsed.
     */
    private String tax, discount;
    private int days;
    private int months;
    /**
     * mTextViewTotal is rewritten by every selection path, so whichever path runs last decides the
     * total on screen.
     */
    private TextView mTextViewTotal, tv_coupon_value;
    private TextView coupon;
    private int typeId;
    /**
     * Holds the credit options returned by the amount API. It is kept when a promo code is
     * removed, so the credit cards stay selectable.
     */
    private Response selectedPromoResponse;
    /**
     * This is the discount that checkout uses. When it is set, checkout sends its final amount and
     * token; when it is null, checkout sends the plain total.
     */
    private CreditData selectedSubscriptionPromoResponse;
    /**
     * The accepted promo code's discount, kept until Remove so the promo card can choose it again.
     */
    private CreditData appliedPromoResponse;
    private TextView apply, remove;
    private EditText et_promo_code;
    private TextView promo_code_status;
    private View avaliable_layout;
    private View receive_layout;
    private View promo_layout;
    private TextView available_status;
    private TextView receiver_status;
    private ImageView available_click;
    private ImageView receiver_click;
    private ImageView promo_code_check;
    private LinearLayout available_card_container;
    private LinearLayout receiver_card_container;
    private LinearLayout card_container;
    /**
     * Sent to the listener as the second checkout argument.
     */
    private boolean isPromoApplied;
    /**
     * The three selectable cards. selectedState names the card that checkAndSelectThePromoCode
     * paints green and whose discount it applies.
     */
    private enum selectedCode {receiver_credit, availabe_credit, apply_promo}

    /**
     * Starts on the promo card. If the amount request fails, or returns no credits before any tap,
     * the promo card stays selected.
     */
    private selectedCode selectedState = selectedCode.apply_promo;
    /**
     * updateCouponDetails reads this field when it builds its request, so each selection path sets
     * it before posting. The values are "credit", "app_credit", "promo_code", or null when the
     * promo card has no code.
     */
    private String creditType = null;
    private boolean isPromoApiApplied;
    private Integer position;
    /**
     * The undiscounted amount. Every shown total is computed from this value, never from the
     * previous shown total, and it is the amount sent to the amount and apply-code requests.
     */
    private String total;
    private String type;
    /**
     * Identifies the transaction in every updateCouponDetails post.
     */
    private String txnId;

    /**
     * total must parse as a number, because the discount math parses it with Double.parseDouble.
     * type must not be null, because it is compared with equals.
     */
    public ProceedToCheckoutDialog(String type, Context context, String title, String amount,
                                   String tax, String discount, String total, DialogInterfaceListener mListener, int typeid, String txnId) {
        // The constructor only stores its arguments; nothing is shown until showDialog runs.
        // typeid becomes the id sent with the amount request.
        super(context);
        this.context = context;
        this.title = title;
        this.amount = amount;
        this.tax = tax;
        this.type = type;
        this.discount = discount;
        this.mListener = mListener;
        this.total = total;
        typeId = typeid;
        this.txnId = txnId;

    }

    /**
     * Must be called before showDialog, which reads isNote, days and months once while building
     * the note text. For example, setNote(12, 6) reports 12 days remaining and 6 months of
     * validity in the upgraded plan.
     */
    public void setNote(int days, int months) {
        isNote = true;
        this.days = days;
        this.months = months;

    }

    /**
     * The views must be found before the listeners are set and before callPromoApi runs, because
     * the callbacks and isPromoCodeAvailable write to the fields filled in here.
     */
    public void showDialog() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);// outside touch will not close the dialog
        dialog.setContentView(R.layout.lo_proceed_chk_out);
        TextView btn_chk_out = dialog.findViewById(R.id.btn_chk_out);
        TextView tv_caption = dialog.findViewById(R.id.tv_caption);
        TextView tv_title = dialog.findViewById(R.id.tv_title);
        TextView txt_message = dialog.findViewById(R.id.txt_message);
        ImageView img_cancel = dialog.findViewById(R.id.img_cancel);
        TextView tv_amount = dialog.findViewById(R.id.tv_amount);
        TextView tv_tax = dialog.findViewById(R.id.tv_tax);
        TextView tax_label = dialog.findViewById(R.id.tax);
        mTextViewTotal = dialog.findViewById(R.id.tv_total);
        tv_coupon_value = dialog.findViewById(R.id.tv_discount);
        coupon = dialog.findViewById(R.id.discount);
        avaliable_layout = dialog.findViewById(R.id.avaliable_layout);
        promo_layout = dialog.findViewById(R.id.promo_layout);
        receive_layout = dialog.findViewById(R.id.receive_layout);
        available_status = dialog.findViewById(R.id.available_status);
        receiver_status = dialog.findViewById(R.id.receiver_status);
        available_click = dialog.findViewById(R.id.available_click);
        available_card_container = dialog.findViewById(R.id.available_card_container);
        receiver_card_container = dialog.findViewById(R.id.receiver_card_container);
        card_container = dialog.findViewById(R.id.card_container);
        receiver_click = dialog.findViewById(R.id.receiver_click);
        promo_code_check = dialog.findViewById(R.id.promo_code_check);
        apply = dialog.findViewById(R.id.apply);
        remove = dialog.findViewById(R.id.remove);
        et_promo_code = dialog.findViewById(R.id.et_promo_code);
        promo_code_status = dialog.findViewById(R.id.promo_code_status);
        // A card tap only records which card was chosen. Repainting, totals and server posts are
        // left to checkAndSelectThePromoCode, whose credit branches read data from
        // selectedPromoResponse, which assignDataToUI fills.
        available_card_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedState = selectedCode.availabe_credit;
                checkAndSelectThePromoCode();
            }
        });
        receiver_card_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedState = selectedCode.receiver_credit;
                checkAndSelectThePromoCode();

            }
        });
        card_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedState = selectedCode.apply_promo;
                checkAndSelectThePromoCode();

            }
        });
        note = dialog.findViewById(R.id.note);
        // With a note, the upgrade text replaces txt_message; without one, the note is hidden and
        // the message shown, so only one of the two is visible.
        if (isNote) {
            note.setVisibility(View.VISIBLE);
            txt_message.setVisibility(View.GONE);
            note.setText("No of days remaining in current plan = " + days + " days" +
                    "\nValidity in upgraded plan is =  " + months + " months" +
                    "\nyour effective end date will be (" + months + " months + " + days + " days)");
        } else {
            note.setVisibility(View.GONE);
            txt_message.setVisibility(View.VISIBLE);
        }


        tax_label.setText("tax");

        // Any type other than "ebook" or "package" is treated as a subscription.
        if(type.equals("ebook")){
            tv_caption.setText("Ebook Package");

        }
        else if(type.equals("package")){
            tv_caption.setText("Mock Test Package");
        }else {
            tv_caption.setText("Subscription Package");
        }
        if (title != null) {
            tv_title.setText(" : " + title);
        }
        if (amount != null) {
            tv_amount.setText(" : " + context.getString(R.string.rupee_symbol) + amount);
        }
        if (tax != null) {
            tv_tax.setVisibility(View.VISIBLE);
            dialog.findViewById(R.id.tax).setVisibility(View.VISIBLE);
            tv_tax.setText(" : " + context.getString(R.string.rupee_symbol) + tax);
        } else {
            tv_tax.setVisibility(View.GONE);
            dialog.findViewById(R.id.tax).setVisibility(View.GONE);
        }
        if (discount != null) {
            tv_coupon_value.setVisibility(View.VISIBLE);
            dialog.findViewById(R.id.discount).setVisibility(View.VISIBLE);
            tv_coupon_value.setText(" : " + context.getString(R.string.rupee_symbol) + discount);
        } else {
            tv_coupon_value.setVisibility(View.GONE);
            dialog.findViewById(R.id.discount).setVisibility(View.GONE);
        }
        // Shows the total as passed in. For ebooks and packages this text may be replaced once the
        // amount request returns.
        if (total != null) {
            mTextViewTotal.setText(" : " + context.getString(R.string.rupee_symbol) + total);
        }


        btn_chk_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected discount's final amount is cut to two decimals, not rounded:
                // 449.999 becomes "449.99" and 450 becomes "450.00". With no selection, the raw
                // total string is sent with no promo flag and no token.
                if (selectedSubscriptionPromoResponse != null) {
                    DecimalFormat df = new DecimalFormat("0.00");

                    df.setRoundingMode(RoundingMode.DOWN);
                    mListener.onCheckOutClicked(df.format(selectedSubscriptionPromoResponse.getFinalAmount()),isPromoApplied,selectedSubscriptionPromoResponse.getDicountToken());

                } else {
                    mListener.onCheckOutClicked(total,false,null);

                }
                // The dialog is dismissed after the listener call, whichever branch ran.
                dialog.dismiss();

            }
        });
        // Since the dialog is not cancelable, this button and checkout are the two ways in the
        // shown code that the dialog closes.
        img_cancel.setOnClickListener(v -> {
            mListener.onCancelClicked();
            dialog.dismiss();
        });
        // Each tap sends a new request with the current text of the code field.
        apply.setOnClickListener(v -> {
            ApplyPromoApi();
        });
        // Clears the accepted code, then returns to the apply state; the reselection below leaves
        // the promo card with no discount.
        remove.setOnClickListener(v -> {
            isPromoApiApplied = false;
            isPromoApplied = false;
            appliedPromoResponse = null;
            promo_code_status.setVisibility(View.GONE);
            et_promo_code.setText("");
            remove.setVisibility(View.GONE);
            apply.setVisibility(View.VISIBLE);
            checkAndSelectThePromoCode();
            updateCouponDetails("remove", total, null, null);
        });
        // Only ebooks and mock test packages fetch credits and show the discount sections. Any
        // other type hides all three sections, and no request is made for it.
        if (type.equals("package")) {
            callPromoApi(typeId, total);
        } else if(type.equals("ebook")){
            callPromoApi(typeId, total);
        }else {
            hidePromoView();
        }
        // enqueue is asynchronous, so the request's callbacks run after this show. The layout call
        // makes the window as wide as its parent and as tall as its content.
        dialog.show();
        dialog.getWindow().setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void resetAllData() {
    }

    /**
     * Hides the available-credit, receiver-credit and promo sections together.
     */
    private void hidePromoView() {
        avaliable_layout.setVisibility(View.GONE);
        promo_layout.setVisibility(View.GONE);
        receive_layout.setVisibility(View.GONE);
    }

    /**
     * Maps type to the server's package name: "ebook" stays "ebook" and "package" becomes
     * "mocktest". It then sends the id, the amount and any stored promo identifier. If no call is
     * built or the device is offline, nothing is sent and the totals set in showDialog remain.
     */
    private void callPromoApi(int id, String amount) {
        String packageType = "";
        if(type.equals("ebook")){
            packageType = "ebook";
        }
        else if(type.equals("package")){
            packageType = "mocktest";
        }
        resetAllData();
        Call<SubscriptionAmountBaseResponse> amountDataList = CommunicationManager.getInstance().getAmountDataList(String.valueOf(id), amount, packageType,isPromoCodeAvailable(id));
        if (amountDataList != null && NetworkUtil.checkNetworkStatus(context)) {
            amountDataList.enqueue(new Callback<SubscriptionAmountBaseResponse>() {
                @Override
                public void onResponse(Call<SubscriptionAmountBaseResponse> call, retrofit2.Response<SubscriptionAmountBaseResponse> response) {
                    // A successful response goes to assignDataToUI. An error status or a transport
                    // failure falls back to the promo card alone, which checkAndSelectThePromoCode
                    // shows with no discount unless a code was already accepted.
                    if (response.isSuccessful()) {
                        assignDataToUI(response.body().getResponse());
                    } else {
                        promo_layout.setVisibility(View.VISIBLE);
                        selectedState = selectedCode.apply_promo;
                        checkAndSelectThePromoCode();
                    }
                }

                @Override
                public void onFailure(Call<SubscriptionAmountBaseResponse> call, Throwable t) {
                    promo_layout.setVisibility(View.VISIBLE);
                    selectedState = selectedCode.apply_promo;
                    checkAndSelectThePromoCode();
                }
            });
        }
    }

    /**
     * Posts the current choice for txnId with the status ("apply" or "remove"), the amount
     * strings, the token, and creditType as it stands at call time. Both callbacks are empty, so
     * the screen never waits on or reacts to this post. Nothing is sent when no call is built or
     * the device is offline.
     */
    private void updateCouponDetails(String status, String amount, @Nullable String promoDiscount, @Nullable String discountToken) {
        Call<Object> call = CommunicationManager.getInstance().updateCouponDetails(txnId, amount, status, promoDiscount, discountToken, creditType);
        if (call != null && NetworkUtil.checkNetworkStatus(context)) {
            call.enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, retrofit2.Response<Object> response) {

                }

                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                }
            });
        }
    }

    /**
     * The typed code is checked against the undiscounted total, not the total currently shown.
     */
    private void ApplyPromoApi() {
        String packageType = "";
        if(type.equals("ebook")){
            packageType = "ebook";
        }
        else if(type.equals("package")){
            packageType = "mocktest";
        }
        Call<ApplyCouponResponse> call = CommunicationManager.getInstance().getCourseApplyPromoCode(total, et_promo_code.getText().toString(), packageType);
        if (call != null && NetworkUtil.checkNetworkStatus(context)) {
            call.enqueue(new Callback<ApplyCouponResponse>() {
                @Override
                public void onResponse(Call<ApplyCouponResponse> call, retrofit2.Response<ApplyCouponResponse> response) {
                    if (response.isSuccessful()) {

                        // A successful response without promo data changes nothing on screen.
                        if (response.body().getPromoCodeResponse() != null) {
                            // The ##.00 pattern always gives two decimals but drops a zero integer
                            // part: 450.5 becomes "450.50", while 0.5 becomes ".50".
                            DecimalFormat df = new DecimalFormat("##.00");
                            // Set before the post so that updateCouponDetails reports this as a
                            // promo code.
                            creditType = "promo_code";
                            updateCouponDetails("apply", df.format(response.body().getPromoCodeResponse().getFinalAmount()),
                                    df.format(response.body().getPromoCodeResponse().getDicountMaxAmount()),
                                    response.body().getPromoCodeResponse().getDicountToken());
                            assignApplyPromoCodeToUI(response.body().getPromoCodeResponse());
                        }
                    } else {
                        // An error status and a transport failure show the same "Not applied"
                        // text; the flags and the earlier selection stay as they were.
                        promo_code_status.setVisibility(View.VISIBLE);
                        promo_code_status.setText("Not applied");
                    }
                }

                @Override
                public void onFailure(Call<ApplyCouponResponse> call, Throwable t) {
                    promo_code_status.setVisibility(View.VISIBLE);
                    promo_code_status.setText("Not applied");
                }
            });
        }
    }

    /**
     * Stores the accepted code both as the current selection and in appliedPromoResponse, and sets
     * both flags before reselecting, so the promo branch of checkAndSelectThePromoCode can restore
     * the code later. The total written here is the server's final amount, and the reselection may
     * rewrite it.
     */
    private void assignApplyPromoCodeToUI(CreditData promoCodeResponse) {
        promo_code_status.setVisibility(View.VISIBLE);
        remove.setVisibility(View.VISIBLE);
        apply.setVisibility(View.GONE);
        promo_code_status.setText("₹" + promoCodeResponse.getDicountMaxAmount() + "-" + promoCodeResponse.getMessage());
        selectedSubscriptionPromoResponse = promoCodeResponse;
        appliedPromoResponse = promoCodeResponse;
        changeAmountInUI(selectedSubscriptionPromoResponse);
        tv_coupon_value.setVisibility(View.VISIBLE);
        coupon.setVisibility(View.VISIBLE);
        tv_coupon_value.setText("₹" + promoCodeResponse.getDicountMaxAmount());
        mTextViewTotal.setText("₹" + promoCodeResponse.getFinalAmount());
        isPromoApiApplied = true;
        isPromoApplied = true;
        checkAndSelectThePromoCode();
    }

    /**
     * Both credit kinds may be present, and each non-null one is shown and selected in turn, so
     * receiver credit wins when both exist. For example, total "500" with a credit discount of 100
     * shows "₹400.0", because the double difference is joined to a string as is. If neither credit
     * is present, selectedState is left unchanged, and the closing reselection repaints for the
     * surviving state.
     */
    private void assignDataToUI(Response response) {
        selectedPromoResponse = response;
        if (response.getCreditData() != null) {
            selectedState = selectedCode.availabe_credit;
            changeAmountInUI(response.getCreditData());
            selectedSubscriptionPromoResponse = response.getCreditData();
            coupon.setVisibility(View.VISIBLE);
            tv_coupon_value.setVisibility(View.VISIBLE);
            tv_coupon_value.setText("₹" + response.getCreditData().getDicountMaxAmount());
            mTextViewTotal.setText("₹" + (Double.parseDouble(total) - response.getCreditData().getDicountMaxAmount()));
            avaliable_layout.setVisibility(View.VISIBLE);
            available_status.setText("₹" + response.getCreditData().getDicountMaxAmount() + "-" + response.getCreditData().getMessage());
        }
        if (response.getReceiverCredit() != null) {
            selectedState = selectedCode.receiver_credit;
            changeAmountInUI(response.getReceiverCredit());
            selectedSubscriptionPromoResponse = response.getReceiverCredit();
            tv_coupon_value.setVisibility(View.VISIBLE);
            tv_coupon_value.setText("₹" + response.getReceiverCredit().getDicountMaxAmount());
            mTextViewTotal.setText("₹" + (Double.parseDouble(total) - response.getReceiverCredit().getDicountMaxAmount()));
            receive_layout.setVisibility(View.VISIBLE);
            receiver_status.setText("₹" + response.getReceiverCredit().getDicountMaxAmount() + "-" + response.getReceiverCredit().getMessage());
        }
        promo_layout.setVisibility(View.VISIBLE);
        checkAndSelectThePromoCode();
    }

    /**
     * Looks up a stored code by course group id. Only when that code also has a non-empty
     * identifier does it prefill the code field and return the identifier for the amount request;
     * otherwise it returns null and leaves the field alone.
     */
    private String isPromoCodeAvailable(int courseGroupId) {
        String code = PromoHawkHandler.getPromoCodeData(String.valueOf(courseGroupId));
        if (code != null && !code.isEmpty()) {
            if (PromoHawkHandler.getPromoCodeIdentifierData(code) != null && !PromoHawkHandler.getPromoCodeIdentifierData(code).isEmpty()) {
                et_promo_code.setText(code);
                return PromoHawkHandler.getPromoCodeIdentifierData(code);
            }
        }
        return null;
    }

    /**
     * Turns selectedState into what the screen shows. It picks the CreditData, writes the discount
     * and a total derived from the total field, gives the chosen card a tick and green border
     * while the others get a plain icon and white, and sets isPromoApplied and creditType.
     */
    private void checkAndSelectThePromoCode() {
        if (selectedState == selectedCode.availabe_credit) {
            selectedSubscriptionPromoResponse = selectedPromoResponse.getCreditData();
            changeAmountInUI(selectedSubscriptionPromoResponse);
            coupon.setVisibility(View.VISIBLE);
            tv_coupon_value.setVisibility(View.VISIBLE);
            tv_coupon_value.setText("₹" + selectedSubscriptionPromoResponse.getDicountMaxAmount());
            mTextViewTotal.setText("₹" + (Double.parseDouble(total) - selectedSubscriptionPromoResponse.getDicountMaxAmount()));
            Glide.with(context).load(R.drawable.ic_select_tick).into(available_click);
            available_card_container.setBackground(context.getResources().getDrawable(R.drawable.boarder_green));
            receiver_card_container.setBackground(context.getResources().getDrawable(R.color.white));
            card_container.setBackground(context.getResources().getDrawable(R.color.white));
            Glide.with(context).load(R.drawable.ic_select).into(receiver_click);
            Glide.with(context).load(R.drawable.ic_select).into(promo_code_check);
            isPromoApplied = false;
            // Set before the post below, which reads it.
            creditType = "credit";
            DecimalFormat df = new DecimalFormat("##.00");
            // Each credit selection posts "apply" with that credit's final amount, discount and
            // token, formatted with ##.00.
            updateCouponDetails("apply", df.format(selectedPromoResponse.getCreditData().getFinalAmount()),
                    df.format(selectedPromoResponse.getCreditData().getDicountMaxAmount()),
                    selectedPromoResponse.getCreditData().getDicountToken());
        } else if (selectedState == selectedCode.receiver_credit) {
            selectedSubscriptionPromoResponse = selectedPromoResponse.getReceiverCredit();
            changeAmountInUI(selectedSubscriptionPromoResponse);
            coupon.setVisibility(View.VISIBLE);
            tv_coupon_value.setVisibility(View.VISIBLE);
            tv_coupon_value.setText("₹" + selectedSubscriptionPromoResponse.getDicountMaxAmount());
            mTextViewTotal.setText("₹" + (Double.parseDouble(total) - selectedSubscriptionPromoResponse.getDicountMaxAmount()));
            Glide.with(context).load(R.drawable.ic_select_tick).into(receiver_click);
            receiver_card_container.setBackground(context.getResources().getDrawable(R.drawable.boarder_green));
            card_container.setBackground(context.getResources().getDrawable(R.color.white));
            available_card_container.setBackground(context.getResources().getDrawable(R.color.white));
            Glide.with(context).load(R.drawable.ic_select).into(available_click);
            Glide.with(context).load(R.drawable.ic_select).into(promo_code_check);
            isPromoApplied = false;
            // Receiver credit is reported to the server as "app_credit".
            creditType = "app_credit";
            DecimalFormat df = new DecimalFormat("##.00");
            updateCouponDetails("apply", df.format(selectedPromoResponse.getReceiverCredit().getFinalAmount()),
                    df.format(selectedPromoResponse.getReceiverCredit().getDicountMaxAmount()),
                    selectedPromoResponse.getReceiverCredit().getDicountToken());
        } else {
            // The promo branch posts nothing itself; an accepted code was already posted by
            // ApplyPromoApi.
            Glide.with(context).load(R.drawable.ic_select_tick).into(promo_code_check);
            card_container.setBackground(context.getResources().getDrawable(R.drawable.boarder_green));
            available_card_container.setBackground(context.getResources().getDrawable(R.color.white));
            receiver_card_container.setBackground(context.getResources().getDrawable(R.color.white));
            Glide.with(context).load(R.drawable.ic_select).into(receiver_click);
            Glide.with(context).load(R.drawable.ic_select).into(available_click);
            // isPromoApiApplied means a code was accepted and not yet removed. isPromoApplied
            // tracks that only while the promo card is selected, whose discount is the accepted
            // code's or none.
            if (isPromoApiApplied) {
                isPromoApplied = true;
                selectedSubscriptionPromoResponse = appliedPromoResponse;
                if (selectedSubscriptionPromoResponse != null) {
                    DecimalFormat df = new DecimalFormat("##.00");
                    coupon.setVisibility(View.VISIBLE);
                    tv_coupon_value.setVisibility(View.VISIBLE);
                    tv_coupon_value.setText("₹" + df.format(selectedSubscriptionPromoResponse.getDicountMaxAmount()));
                    // Unlike the credit branches, this total is formatted: total "500" with a
                    // discount of 50 gives "₹450.00".
                    mTextViewTotal.setText("₹" + df.format(Double.parseDouble(total) - selectedSubscriptionPromoResponse.getDicountMaxAmount()));
                }
                creditType = "promo_code";
            } else {
                isPromoApplied = false;
                selectedSubscriptionPromoResponse = null;
                coupon.setVisibility(View.GONE);
                tv_coupon_value.setVisibility(View.GONE);
                // With no code, the total is shown as a parsed double, so "500" appears as
                // "₹500.0".
                mTextViewTotal.setText("₹" + Double.parseDouble(total));
                creditType = null;

            }
        }
    }

    private void changeAmountInUI(CreditData selectedSubscriptionPromoResponse) {
    }

    /**
     * Implemented by the caller. The checkout button calls onCheckOutClicked and the cancel button
     * calls onCancelClicked, each just before the dialog is dismissed.
     */
    public interface DialogInterfaceListener {
        /**
         * total is either the cut-down final amount or the raw total string. discountToken is null
         * only when no discount is selected; a selected credit sends its token with isPromoApplied
         * false.
         */
        void onCheckOutClicked(@Nullable String total, @Nullable boolean isPromoApplied, @Nullable String discountToken);

        void onCancelClicked();
    }
}

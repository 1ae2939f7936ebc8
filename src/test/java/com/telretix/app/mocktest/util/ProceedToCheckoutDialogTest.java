/*
 * Tests ProceedToCheckoutDialog's pricing: the two credit cards, promo codes, the subscription
 * note, and what the listener receives on checkout or cancel. The open helper builds a bare host
 * activity, records each listener call as a string in the shared list, and waits for the promo
 * section unless the type is a subscription. Server-side effects are read from TestSupport's fake
 * server. Coupon reports are filtered by this instance's random transaction id, and each discount
 * token is looked up in the server's token map.
 */
package com.telretix.app.mocktest.util;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.orhanobut.hawk.Hawk;
import com.telretix.app.R;
import com.telretix.app.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class ProceedToCheckoutDialogTest {

    /**
     * One entry per listener call: "amount promoApplied token" on checkout, or "cancel". Tests
     * read entries by index in call order.
     */
    private final List<String> handed = new ArrayList<>();
    /**
     * Random per test instance, so this test's coupon reports can be told apart from any others
     * the server holds.
     */
    private final String txnId = UUID.randomUUID().toString();

    /**
     * Passes the total in two argument positions with "0" and null between them. Only a
     * subscription gets setNote, whose output is checked by its start later.
     */
    private Dialog open(String type, String total, int typeId) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ProceedToCheckoutDialog checkout = new ProceedToCheckoutDialog(type, host, "Item", total, "0", null, total, new ProceedToCheckoutDialog.DialogInterfaceListener() {
            public void onCheckOutClicked(String amount, boolean isPromoApplied, String discountToken) {
                handed.add(amount + " " + isPromoApplied + " " + discountToken);
            }

            public void onCancelClicked() {
                handed.add("cancel");
            }
        }, typeId, txnId);
        if (type.equals("subscription")) {
            checkout.setNote(10, 6);
        }
        checkout.showDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // For other types the promo layout appears only after the dialog's asynchronous load, so
        // the helper waits for it. A subscription skips the wait because that layout stays hidden.
        TestSupport.waitUntil(() -> type.equals("subscription") || dialog.findViewById(R.id.promo_layout).getVisibility() == View.VISIBLE);
        return dialog;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Polls until the server holds a report for this transaction whose key equals value, then
     * returns the last such report, since reduce keeps the later of each pair.
     */
    private Map<String, String> report(String key, String value) {
        TestSupport.waitUntil(() -> TestSupport.server().getCouponReports().stream().anyMatch(r -> txnId.equals(r.get("txn_id")) && value.equals(r.get(key))));
        return TestSupport.server().getCouponReports().stream().filter(r -> txnId.equals(r.get("txn_id")) && value.equals(r.get(key))).reduce((a, b) -> b).get();
    }

    /** Asha's package shows both credits with the received one chosen; choosing her own credit hands its final amount and token to checkout. */
    @Test
    public void creditsShownAndCheckoutHandsChosenAmountAndToken() {
        TestSupport.signInAsha();
        // Package of 500: both cards show and the received credit of 50 is applied first, so the
        // total is 450, reported with credit_type app_credit and amount 450.00.
        Dialog dialog = open("package", "500", 1005);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.avaliable_layout).getVisibility());
        assertEquals("₹100.0-Credit balance applied", text(dialog, R.id.available_status));
        assertEquals("₹50.0-Received credit applied", text(dialog, R.id.receiver_status));
        assertEquals("₹450.0", text(dialog, R.id.tv_total));
        assertEquals("450.00", report("credit_type", "app_credit").get("amount"));

        // Choosing the own credit switches the discount to 100, giving 500 − 100 = 400. The report
        // has credit_type credit and status apply, with a token the server maps to credit_data.
        dialog.findViewById(R.id.available_card_container).performClick();
        assertEquals("₹100.0", text(dialog, R.id.tv_discount));
        assertEquals("₹400.0", text(dialog, R.id.tv_total));
        Map<String, String> report = report("credit_type", "credit");
        assertEquals("apply", report.get("status"));
        assertEquals("credit_data", TestSupport.server().getDiscountTokens().get(report.get("discount_token")));

        // Checkout hands the amount with two decimals, promo flag false and that token, then
        // closes the dialog.
        dialog.findViewById(R.id.btn_chk_out).performClick();
        assertEquals(List.of("400.00 false " + report.get("discount_token")), handed);
        assertEquals(false, dialog.isShowing());
    }

    /** Promo code: one for other items is not applied, SAVE20 is applied and reported, Remove restores the total, the promo card holds the accepted code (or none) after a credit card, a stored code is filled in; a subscription has no cards and cancel tells the listener. */
    @Test
    public void promoCodeBranchesAndSubscription() {
        TestSupport.signInAsha();
        Dialog dialog = open("package", "500", 1005);
        // After tapping card_container, a refused code shows "Not applied" and the total stays at
        // 500, so no credit is applied at this point.
        dialog.findViewById(R.id.card_container).performClick();
        ((TextView) dialog.findViewById(R.id.et_promo_code)).setText("EBOOK10");
        dialog.findViewById(R.id.apply).performClick();
        TestSupport.waitUntil(() -> dialog.findViewById(R.id.promo_code_status).getVisibility() == View.VISIBLE);
        assertEquals("Not applied", text(dialog, R.id.promo_code_status));
        assertEquals("₹500.0", text(dialog, R.id.tv_total));

        ((TextView) dialog.findViewById(R.id.et_promo_code)).setText("SAVE20");
        // SAVE20 on 500: 20% is 100, so the total is 400.00, and the report carries promo_discount
        // 100.00 and a token mapped to "promo SAVE20". Promo amounts show two decimals, credit
        // amounts one.
        dialog.findViewById(R.id.apply).performClick();
        TestSupport.waitUntil(() -> dialog.findViewById(R.id.remove).getVisibility() == View.VISIBLE);
        assertEquals("₹100.0-SAVE20 applied: 20% off", text(dialog, R.id.promo_code_status));
        assertEquals("₹100.00", text(dialog, R.id.tv_discount));
        assertEquals("₹400.00", text(dialog, R.id.tv_total));
        Map<String, String> applied = report("amount", "400.00");
        assertEquals("100.00", applied.get("promo_discount"));
        assertEquals("promo SAVE20", TestSupport.server().getDiscountTokens().get(applied.get("discount_token")));

        // Remove empties the field, hides the discount and restores 500; the server gets a remove
        // report whose amount is the raw "500".
        dialog.findViewById(R.id.remove).performClick();
        assertEquals("", text(dialog, R.id.et_promo_code));
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_discount).getVisibility());
        assertEquals("₹500.0", text(dialog, R.id.tv_total));
        assertEquals("500", report("status", "remove").get("amount"));
        // Going through the received credit and back to card_container leaves no discount, so
        // checkout hands "500 false null".
        dialog.findViewById(R.id.receiver_card_container).performClick();
        dialog.findViewById(R.id.card_container).performClick();
        dialog.findViewById(R.id.btn_chk_out).performClick();
        assertEquals("500 false null", handed.get(0));

        // A fresh dialog starts on the received credit, so SAVE20 still shows 450. Choosing
        // card_container applies the promo instead: 500 − 100 = 400.00. A round trip through the
        // received credit keeps the accepted promo, so checkout hands 400.00 with promo true.
        Dialog onCredit = open("package", "500", 1005);
        ((TextView) onCredit.findViewById(R.id.et_promo_code)).setText("SAVE20");
        onCredit.findViewById(R.id.apply).performClick();
        TestSupport.waitUntil(() -> onCredit.findViewById(R.id.remove).getVisibility() == View.VISIBLE);
        assertEquals("₹450.0", text(onCredit, R.id.tv_total));
        onCredit.findViewById(R.id.card_container).performClick();
        assertEquals("₹100.00", text(onCredit, R.id.tv_discount));
        assertEquals("₹400.00", text(onCredit, R.id.tv_total));
        onCredit.findViewById(R.id.receiver_card_container).performClick();
        onCredit.findViewById(R.id.card_container).performClick();
        assertEquals("₹400.00", text(onCredit, R.id.tv_total));
        onCredit.findViewById(R.id.btn_chk_out).performClick();
        String[] promoCheckout = handed.get(1).split(" ");
        assertEquals("400.00 true", promoCheckout[0] + " " + promoCheckout[1]);
        assertEquals("promo SAVE20", TestSupport.server().getDiscountTokens().get(promoCheckout[2]));

        // Another account with a code stored under the item's id and an identifier for that code.
        // Its ebook dialog shows no credit layout and prefills SAVE20; applying it on 300 gives
        // 300 − 60 = 240.00.
        TestSupport.signIn("token-ravi", 11, "Ravi Kumar");
        Hawk.put("PROMO_CODE_2001", "SAVE20");
        Hawk.put("PROMO_IDENTIFIER_SAVE20", "save20-ident");
        Dialog ebook = open("ebook", "300", 2001);
        assertEquals(View.GONE, ebook.findViewById(R.id.avaliable_layout).getVisibility());
        assertEquals("SAVE20", text(ebook, R.id.et_promo_code));
        ebook.findViewById(R.id.apply).performClick();
        TestSupport.waitUntil(() -> ebook.findViewById(R.id.remove).getVisibility() == View.VISIBLE);
        ebook.findViewById(R.id.btn_chk_out).performClick();
        String[] checkout = handed.get(2).split(" ");
        assertEquals("240.00 true", checkout[0] + " " + checkout[1]);
        assertEquals("promo SAVE20", TestSupport.server().getDiscountTokens().get(checkout[2]));

        // A subscription hides the promo layout and shows the note from setNote; the cancel icon
        // calls onCancelClicked and closes the dialog.
        Dialog subscription = open("subscription", "999", 3001);
        assertEquals(View.GONE, subscription.findViewById(R.id.promo_layout).getVisibility());
        assertEquals(true, text(subscription, R.id.note).startsWith("No of days remaining in current plan = 10 days"));
        subscription.findViewById(R.id.img_cancel).performClick();
        assertEquals("cancel", handed.get(3));
        assertEquals(false, subscription.isShowing());
    }
}

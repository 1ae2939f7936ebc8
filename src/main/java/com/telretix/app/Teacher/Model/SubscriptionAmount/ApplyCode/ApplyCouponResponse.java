package com.telretix.app.Teacher.Model.SubscriptionAmount.ApplyCode;

import com.google.gson.annotations.SerializedName;
import com.telretix.app.Teacher.Model.SubscriptionAmount.CreditData;

/**
 * Body of the promo code call: the accepted code's discount.
 */
public class ApplyCouponResponse {

    @SerializedName("response")
    private CreditData promoCodeResponse;

    public CreditData getPromoCodeResponse() {
        return promoCodeResponse;
    }
}

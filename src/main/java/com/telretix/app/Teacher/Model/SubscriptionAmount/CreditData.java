package com.telretix.app.Teacher.Model.SubscriptionAmount;

import com.google.gson.annotations.SerializedName;

/**
 * One discount offer: a credit or an accepted promo code, with the amount left to pay and the
 * token that the payment quotes.
 */
public class CreditData {

    @SerializedName("final_amount")
    private double finalAmount;
    @SerializedName("discount_max_amount")
    private double dicountMaxAmount;
    @SerializedName("discount_token")
    private String dicountToken;
    private String message;

    public double getFinalAmount() {
        return finalAmount;
    }

    public double getDicountMaxAmount() {
        return dicountMaxAmount;
    }

    public String getDicountToken() {
        return dicountToken;
    }

    public String getMessage() {
        return message;
    }
}

package com.telretix.app.Teacher.Model.SubscriptionAmount;

import com.google.gson.annotations.SerializedName;

/**
 * The user's credit offers for one item; either may be null.
 */
public class Response {

    @SerializedName("credit_data")
    private CreditData creditData;
    @SerializedName("receiver_credit")
    private CreditData receiverCredit;

    public CreditData getCreditData() {
        return creditData;
    }

    public CreditData getReceiverCredit() {
        return receiverCredit;
    }
}

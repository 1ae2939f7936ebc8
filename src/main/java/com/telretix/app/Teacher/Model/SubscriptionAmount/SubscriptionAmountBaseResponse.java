package com.telretix.app.Teacher.Model.SubscriptionAmount;

/**
 * Body of the credit offers call.
 */
public class SubscriptionAmountBaseResponse {

    private Response response;

    public Response getResponse() {
        return response;
    }
}

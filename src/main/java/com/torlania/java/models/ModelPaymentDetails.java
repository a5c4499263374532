package com.torlania.java.models;

import com.torlania.java.models.pro.billing.PaymentInfo;

import java.util.ArrayList;

/**
 * Request body that asks the server to activate a course after a store purchase.
 */
public class ModelPaymentDetails {
    public ArrayList<PaymentInfo> paymentInfo;
    public String client;
    public String userId;
    public int languageId;

    public ModelPaymentDetails(ArrayList<PaymentInfo> paymentInfo, String client, String userId, int languageId) {
        this.paymentInfo = paymentInfo;
        this.client = client;
        this.userId = userId;
        this.languageId = languageId;
    }
}

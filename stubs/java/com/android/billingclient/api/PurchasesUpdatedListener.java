package com.android.billingclient.api;

import java.util.List;

/**
 * Stand-in for the Play Billing Library (see BillingClient): told how a billing flow ended.
 */
public interface PurchasesUpdatedListener {

    void onPurchasesUpdated(int responseCode, List<Purchase> purchases);
}

/*
 * Stand-in for the Play Billing Library (1.x), which no registry serves here:
 * PurchasesUpdatedListener, as BillingClient uses it.
 * Only the members that the app calls.
 */
package com.android.billingclient.api;

import java.util.List;

/**
 * Stand-in for the Play Billing Library (see BillingClient): told how a billing flow ended.
 */
public interface PurchasesUpdatedListener {

    void onPurchasesUpdated(int responseCode, List<Purchase> purchases);
}

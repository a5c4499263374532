/*
 * Stand-in for the Play Billing Library (1.x), which no registry serves here:
 * BillingClientStateListener, as BillingClient uses it.
 * Only the members that the app calls.
 */
package com.android.billingclient.api;

/**
 * Stand-in for the Play Billing Library (see BillingClient): told when the connection is set up.
 */
public interface BillingClientStateListener {

    void onBillingSetupFinished(int responseCode);

    void onBillingServiceDisconnected();
}

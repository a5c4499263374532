package com.android.billingclient.api;

/**
 * Stand-in for the Play Billing Library (see BillingClient): told when the connection is set up.
 */
public interface BillingClientStateListener {

    void onBillingSetupFinished(int responseCode);

    void onBillingServiceDisconnected();
}

package com.torlania.java.models.pro.billing;

/**
 * The purchase cards of the pro screen; only the lifetime card is read.
 */
public class ModelPremiumCards {
    private LifetimeOfferCard lifetimeCard;

    public LifetimeOfferCard getLifetimeCard() {
        return lifetimeCard;
    }
}

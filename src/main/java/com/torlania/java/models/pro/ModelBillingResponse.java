package com.torlania.java.models.pro;

import com.torlania.java.models.pro.billing.ModelPremiumCards;

/**
 * Server reply with the cards shown on the lifetime pro screen.
 */
public class ModelBillingResponse {
    private ModelPremiumCards modelPremiumCards;

    public ModelPremiumCards getModelPremiumCards() {
        return modelPremiumCards;
    }
}

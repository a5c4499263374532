package com.torlania.java.models.response.billing;

/**
 * How the offer looks on the pro screen: its banner image and its countdown.
 */
public class ProScreen {
    private Timer timer;
    private String offerImageBanner;

    public Timer getTimer() {
        return timer;
    }

    public String getOfferImageBanner() {
        return offerImageBanner;
    }
}

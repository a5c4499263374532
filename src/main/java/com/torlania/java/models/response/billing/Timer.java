package com.torlania.java.models.response.billing;

/**
 * The offer countdown: its end time in epoch seconds, its icon and its two colours.
 */
public class Timer {
    private long discountTimer;
    private String timerIcon;
    private int timerColor;
    private int timerTextColor;

    public long getDiscountTimer() {
        return discountTimer;
    }

    public String getTimerIcon() {
        return timerIcon;
    }

    public int getTimerColor() {
        return timerColor;
    }

    public int getTimerTextColor() {
        return timerTextColor;
    }
}

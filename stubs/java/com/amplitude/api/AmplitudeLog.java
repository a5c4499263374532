/*
 * Stand-in for the Amplitude SDK, which no registry serves here: its logger, which writes to
 * android.util.Log.
 */
package com.amplitude.api;

import android.util.Log;

/**
 * The SDK's logger.
 */
public class AmplitudeLog {

    private static final AmplitudeLog instance = new AmplitudeLog();

    public static AmplitudeLog getLogger() {
        return instance;
    }

    public int e(String tag, String msg) {
        return Log.e(tag, msg);
    }
}

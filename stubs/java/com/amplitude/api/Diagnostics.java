/*
 * Stand-in for the Amplitude SDK, which no registry serves here: its error diagnostics, written to
 * android.util.Log instead of being sent.
 */
package com.amplitude.api;

import android.util.Log;

/**
 * Reports the SDK's own errors.
 */
public class Diagnostics {

    private static final Diagnostics instance = new Diagnostics();

    public static Diagnostics getLogger() {
        return instance;
    }

    public Diagnostics logError(String error, Throwable exception) {
        Log.w("com.amplitude.api.Diagnostics", error, exception);
        return this;
    }
}

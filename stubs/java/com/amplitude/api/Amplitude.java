/*
 * Stand-in for the Amplitude SDK, which no registry serves here. It sends nothing anywhere: the
 * client keeps what is logged in memory and writes it to android.util.Log. Only the members that
 * the app calls.
 */
package com.amplitude.api;

/**
 * Entry point to the one default Amplitude client.
 */
public class Amplitude {

    private static final AmplitudeClient instance = new AmplitudeClient();

    public static AmplitudeClient getInstance() {
        return instance;
    }
}

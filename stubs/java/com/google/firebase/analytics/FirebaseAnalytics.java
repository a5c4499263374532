/*
 * Stand-in for Firebase Analytics, which no registry serves here. It sends nothing anywhere: the
 * events and the user id are kept in memory and written to android.util.Log. Only the members
 * that the app calls, plus getEvents() and getUserId() for tests.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * Firebase Analytics: named events with parameters, for the current user id.
 */
public final class FirebaseAnalytics {

    private static final String TAG = "FA";
    private static FirebaseAnalytics instance;

    private final List<Pair<String, Bundle>> events = new ArrayList<>();
    private String userId;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        Bundle copy = params == null ? new Bundle() : new Bundle(params);
        synchronized (events) {
            events.add(Pair.create(name, copy));
        }
        Log.i(TAG, "Logging event: " + name + ", params=" + copy);
    }

    public synchronized void setUserId(String id) {
        userId = id;
        Log.i(TAG, "Setting user id: " + id);
    }

    /** The events logged so far, oldest first: name and parameters (for tests). */
    public List<Pair<String, Bundle>> getEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    /** The user id last set (for tests). */
    public synchronized String getUserId() {
        return userId;
    }
}

/*
 * Stand-in for Firebase Crashlytics, which no registry serves here. It sends nothing anywhere: the
 * user id, log lines and recorded exceptions are kept in memory and written to android.util.Log.
 * Only the members that the app calls, plus getters for tests.
 */
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Crashlytics: non-fatal exceptions and log lines, tagged with the current user id.
 */
public class FirebaseCrashlytics {

    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics instance = new FirebaseCrashlytics();

    private final List<String> logs = new ArrayList<>();
    private final List<Throwable> exceptions = new ArrayList<>();
    private String userId;

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return instance;
    }

    public synchronized void setUserId(String identifier) {
        userId = identifier;
        Log.i(TAG, "User id: " + identifier);
    }

    public synchronized void log(String message) {
        logs.add(message);
        Log.i(TAG, message);
    }

    public synchronized void recordException(Throwable throwable) {
        if (throwable == null) {
            Log.w(TAG, "A null value was passed to recordException. Ignoring.");
            return;
        }
        exceptions.add(throwable);
        Log.w(TAG, "Non-fatal exception recorded", throwable);
    }

    /** The user id last set (for tests). */
    public synchronized String getUserId() {
        return userId;
    }

    /** The log lines so far, oldest first (for tests). */
    public synchronized List<String> getLogs() {
        return new ArrayList<>(logs);
    }

    /** The exceptions recorded so far, oldest first (for tests). */
    public synchronized List<Throwable> getExceptions() {
        return new ArrayList<>(exceptions);
    }
}

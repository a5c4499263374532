/*
 * Stand-in for Firebase Cloud Messaging's client (README). There is no messaging server here: the
 * registration token is made on this device on first use (or is the one last handed to the
 * messaging service as new) and kept for the application's run, and topic subscriptions are kept
 * in memory and written to android.util.Log. Only the members the app calls; results come back as
 * the served Play services Tasks.
 */
package com.google.firebase.messaging;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

/**
 * The messaging client: the device's token and its topics.
 */
public final class FirebaseMessaging {

    private static final String TAG = "FirebaseMessaging";
    private static FirebaseMessaging instance;

    private final Set<String> topics = new LinkedHashSet<>();
    private String token;

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public synchronized Task<String> getToken() {
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
        }
        return Tasks.forResult(token);
    }

    /** A new token handed to the messaging service replaces the device's. */
    synchronized void setToken(String token) {
        this.token = token;
    }

    public synchronized Task<Void> subscribeToTopic(String topic) {
        topics.add(topic);
        Log.d(TAG, "subscribed to " + topic);
        return Tasks.forResult(null);
    }
}

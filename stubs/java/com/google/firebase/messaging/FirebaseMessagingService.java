/*
 * Stand-in for Firebase Cloud Messaging's service (README: why the served library is not used).
 * A push reaches it as an intent whose extras are the message's data, as the messaging event
 * reaches the real service; it hands them to onMessageReceived. A new token reaches it as an intent
 * with the action com.google.firebase.messaging.NEW_TOKEN and the extra "token"; it becomes the
 * device's token and is handed to onNewToken. Only the members the app uses.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Base of the app's messaging service: messages and new tokens are handed to the subclass.
 */
public abstract class FirebaseMessagingService extends Service {

    static final String NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && NEW_TOKEN.equals(intent.getAction())) {
            String token = intent.getStringExtra("token");
            FirebaseMessaging.getInstance().setToken(token);
            onNewToken(token);
        } else if (intent != null && intent.getExtras() != null) {
            onMessageReceived(new RemoteMessage(intent.getExtras()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

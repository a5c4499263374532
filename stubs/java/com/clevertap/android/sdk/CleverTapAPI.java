/*
 * Stand-in for the CleverTap SDK, which no registry serves here. It sends nothing: the push token
 * handed to it is kept and written to android.util.Log. Only the members that the app calls.
 */
package com.clevertap.android.sdk;

import android.content.Context;
import android.util.Log;

/**
 * The CleverTap client: the push token that campaigns are sent to.
 */
public final class CleverTapAPI {

    private static CleverTapAPI instance;

    private String fcmToken;

    private CleverTapAPI() {
    }

    public static synchronized CleverTapAPI getDefaultInstance(Context context) {
        if (instance == null) {
            instance = new CleverTapAPI();
        }
        return instance;
    }

    public void pushFcmRegistrationId(String token, boolean register) {
        fcmToken = register ? token : null;
        Log.d("CleverTap", "FCM token " + token + (register ? " registered" : " unregistered"));
    }
}

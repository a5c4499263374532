/*
 * Logs a NotificationDismissed analytics event that uses the intent's action as its type.
 */
package com.torlania.java.modules.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

import app.analytics.AnalyticsHelper;

/**
 * A payload notification swiped away: logs its type and, where the intent carries it, its key.
 */
public class NotificationSwipeListener extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Type", intent.getAction());
            // An intent without a key logs the type alone instead of a default 0.
            if (intent.hasExtra("key")) {
                properties.put("Key", intent.getIntExtra("key", 0));
            }
        } catch (JSONException e) {
            // A failed put is only printed, and the event is still logged with the properties set
            // so far.
            e.printStackTrace();
        }
        AnalyticsHelper.logEvent(context, "NotificationDismissed", properties);
    }
}

package com.torlania.java.modules.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.notification.NotificationHelper;

/**
 * The alarm of a stored notification: shows the notification stored under the intent's "key".
 */
public class LocaltimeNotificationBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationHelper.showStoredNotification(context, intent.getIntExtra("key", 0));
    }
}

package com.torlania.java.modules.notification;

import android.app.Activity;
import android.os.Bundle;

import app.notification.NotificationHelper;

/**
 * An invisible screen that the alarm of a stored notification starts where a receiver is not
 * used: it shows the notification stored under "key" and closes.
 */
public class TransparentActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if ("notification".equals(getIntent().getStringExtra("action"))) {
            NotificationHelper.showStoredNotification(getApplicationContext(), getIntent().getIntExtra("key", 0));
        }
        finish();
    }
}

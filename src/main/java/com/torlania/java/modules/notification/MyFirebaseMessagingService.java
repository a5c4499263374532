package com.torlania.java.modules.notification;

import android.os.Bundle;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.notification.FcmTokenListener;
import app.notification.NotificationHelper;
import app.util.PrefsStore;

/**
 * Receives pushes. A payload under "message" with a show time is stored and scheduled for it, one
 * without (add_course) is built at once; "resume_course" and "payment_fail" pushes show those
 * notifications from their data. A new token is stored and registered, with the topics.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    public static final String TAG = "MyFirebaseMsgService";
    public static final String[] TOPICS = {"all"};

    @Override
    public void onNewToken(String token) {
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new FcmTokenListener(this));
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : data.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        String type = data.get("type");
        if ("resume_course".equals(type)) {
            // the retention switch of the notification settings
            if (PrefsStore.getPrefs().getBoolean("retention", true)) {
                NotificationHelper.showResumeCourseNotification(this, bundle);
            }
        } else if ("payment_fail".equals(type)) {
            NotificationHelper.showPaymentFailedNotification(this, bundle);
        } else if (data.containsKey("message")) {
            String message = data.get("message");
            try {
                JSONObject jsonObject = new JSONObject(message);
                if (jsonObject.getJSONObject(jsonObject.getString("type")).has("show_time")) {
                    NotificationHelper.storeAndScheduleNotification(getApplicationContext(), message);
                } else {
                    NotificationHelper.buildNotificationFromJson(getApplicationContext(), message);
                }
            } catch (JSONException e) {
                Log.w(TAG, "Unreadable notification payload", e);
            }
        }
    }
}

package app.notification;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.util.CommonUtils;
import com.torlania.java.PhApplication;
import com.torlania.java.modules.notification.MyFirebaseMessagingService;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Objects;

// Subscribes to the topics and stores the FCM token once it is available.
public final class FcmTokenListener implements OnCompleteListener<String> {
    /**
     * Kept only so a null service fails fast in onComplete(), before the task result is looked at.
     */
    public final MyFirebaseMessagingService service;

    public FcmTokenListener(MyFirebaseMessagingService service) {
        this.service = service;
    }

    /**
     * Runs when the token task finishes. On failure it only logs and returns, so no topic is
     * subscribed and no token is stored or registered.
     */
    @Override
    public final void onComplete(@NonNull Task<String> task) {
        MyFirebaseMessagingService service = this.service;
        Objects.requireNonNull(service);
        if (!task.isSuccessful()) {
            Log.w(MyFirebaseMessagingService.TAG, "Fetching FCM registration token failed", task.getException());
            return;
        }
        // Every topic is requested before the token is stored and handed to the push client.
        String token = task.getResult();
        for (String topic : MyFirebaseMessagingService.TOPICS) {
            Log.d("FCM", "Topic: " + topic);
            FirebaseMessaging.getInstance().subscribeToTopic(topic);
        }
        CommonUtils.putString("fcm.token", token);
        PhApplication.instance.pushClient.pushFcmRegistrationId(token, true);
    }
}

package app.notification;

import android.util.Log;

import b.k.a.f.n.c_2;
import b.k.a.f.n.g_2;

import app.util.CommonUtils;
import com.torlania.java.PhApplication;
import com.torlania.java.modules.notification.MyFirebaseMessagingService;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Objects;

// Subscribes to the topics and stores the FCM token once it is available.
public final class FcmTokenListener implements c_2 {
    /**
     * Kept only so a null service fails fast in a(), before the task result is looked at.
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
    public final void a(g_2 task) {
        MyFirebaseMessagingService service = this.service;
        Objects.requireNonNull(service);
        if (!task.q()) {
            Log.w(MyFirebaseMessagingService.TAG, "Fetching FCM registration token failed", task.l());
            return;
        }
        // Every topic is requested before the token is stored and handed to the push client.
        String str = (String) task.m();
        for (String topic : MyFirebaseMessagingService.TOPICS) {
            Log.d("FCM", "Topic: " + topic);
            FirebaseMessaging.c().m.r(new b.k.c.v.u(topic));
        }
        CommonUtils.putString("fcm.token", str);
        PhApplication.instance.pushClient.u0.c(str, b.f.a.a.q2.d_2.a_2.FCM, true);
    }
}

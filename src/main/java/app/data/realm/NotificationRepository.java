package app.data.realm;

import com.torlania.java.models.notification.ModelNotification;

import app.model.realm.z;

public class NotificationRepository {

    /**
     * Uses the caller's realm. This class never opens or closes one.
     */
    public static void saveNotification(ModelNotification modelNotification, z realm) {
        realm.W(modelNotification);
    }
}

/*
 * Writes a notification with insertOrUpdate inside the caller's realm, which must be in a write
 * transaction.
 */
package app.data.realm;

import com.torlania.java.models.notification.ModelNotification;

import io.realm.Realm;

public class NotificationRepository {

    public static void saveNotification(ModelNotification modelNotification, Realm realm) {
        realm.insertOrUpdate(modelNotification);
    }
}

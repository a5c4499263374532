/*
 * Realm transaction that deletes one notification by calling deleteFromRealm on the object, so it
 * must be managed by that realm.
 */
package app.data.realm;

import com.torlania.java.models.notification.ModelNotification;

import io.realm.Realm;

public final class NotificationDeleter implements Realm.Transaction {

    public final ModelNotification notification;

    public NotificationDeleter(ModelNotification notification) {
        this.notification = notification;
    }

    @Override
    public final void execute(Realm realm) {
        notification.deleteFromRealm();
    }
}

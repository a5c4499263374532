package app.data.realm;

import com.torlania.java.models.notification.ModelNotification;

import app.model.realm.z;

public final class NotificationDeleter implements z.a {

    public final ModelNotification notification;

    public NotificationDeleter(ModelNotification notification) {
        this.notification = notification;
    }

    /**
     * Deletes the held notification through deleteFromRealm. The realm argument is not used.
     */
    @Override
    public final void a(z realm) {
        notification.deleteFromRealm();
    }
}

/*
 * Starts a chain of Glide bitmap loads that decorates a notification's big and small RemoteViews
 * and then posts it. run() loads imageUrl into a BigBackgroundCopyTarget. That target and each one
 * after it start the next load from onResourceReady, ending in IconCopyFinalTarget, which calls
 * NotificationHelper.notifyByType. The constructor only stores its arguments, and the targets
 * share them by reference.
 */
package app.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.RemoteViews;

public final class NotificationImageTask3 implements Runnable {
    public final Context context;
    public final String imageUrl;
    public final RemoteViews bigView;
    public final String title;
    public final RemoteViews smallView;
    public final String iconUrl;
    public final String channelId;
    public final int notificationId;
    public final NotificationManager notificationManager;
    public final int requestCode;
    public final Notification notification;
    public final long timestamp;

    /**
     * Glide's into() must be called on the main thread, so run() has to execute there.
     */
    @Override
    public final void run() {
        // Each target loads the next image; the last one posts the notification
        app.common.GlideRequest<android.graphics.Bitmap> request = app.common.GlideApp.with(context.getApplicationContext()).asBitmap().load(imageUrl);
        // title fills the target's bigUrl slot and iconUrl fills smallUrl; later stages load from
        // those fields.
        request.into(
                new BigBackgroundCopyTarget(bigView, context, title, smallView, iconUrl, channelId,
                        notificationId, notificationManager, requestCode, notification, timestamp));
    }

    public NotificationImageTask3(Context context, String imageUrl, RemoteViews bigView, String title, RemoteViews smallView, String iconUrl, String channelId, int notificationId, NotificationManager notificationManager, int requestCode, Notification notification, long timestamp) {
        this.context = context;
        this.imageUrl = imageUrl;
        this.bigView = bigView;
        this.title = title;
        this.smallView = smallView;
        this.iconUrl = iconUrl;
        this.channelId = channelId;
        this.notificationId = notificationId;
        this.notificationManager = notificationManager;
        this.requestCode = requestCode;
        this.notification = notification;
        this.timestamp = timestamp;
    }
}

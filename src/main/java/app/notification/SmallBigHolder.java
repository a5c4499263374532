package app.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;

/**
 * First step of a payload notification's image chain: the target of the big background, which
 * carries the notification's data for the later steps. contentView is the expanded view and
 * bigContentView the collapsed one; imageUrl is the icon, title the payload type, notificationId
 * its key, notificationFlags the notification id and timestamp the expiry.
 */
public abstract class SmallBigHolder extends CustomTarget {
    public final Context context;
    public final RemoteViews contentView;
    public final RemoteViews bigContentView;
    public final String imageUrl;
    public final String title;
    public final int notificationId;
    public final NotificationManager notificationManager;
    public final int notificationFlags;
    public final Notification notification;
    public final long timestamp;

    public SmallBigHolder(Context context, RemoteViews contentView, RemoteViews bigContentView, String imageUrl,
                          String title, int notificationId, NotificationManager notificationManager,
                          int notificationFlags, Notification notification, long timestamp) {
        this.context = context;
        this.contentView = contentView;
        this.bigContentView = bigContentView;
        this.imageUrl = imageUrl;
        this.title = title;
        this.notificationId = notificationId;
        this.notificationManager = notificationManager;
        this.notificationFlags = notificationFlags;
        this.notification = notification;
        this.timestamp = timestamp;
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}

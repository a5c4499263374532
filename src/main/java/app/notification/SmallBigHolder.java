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
 * carries the notification's data for the later steps, named as NotificationHelper's load methods
 * name them: contentViewBig is the expanded view and contentView the collapsed one.
 */
public abstract class SmallBigHolder extends CustomTarget {
    public final Context context;
    public final RemoteViews contentViewBig;
    public final RemoteViews contentView;
    public final String imageIcon;
    public final String type;
    public final int key;
    public final NotificationManager notificationManager;
    public final int id;
    public final Notification notification;
    public final long expireTime;

    public SmallBigHolder(Context context, RemoteViews contentViewBig, RemoteViews contentView, String imageIcon,
                          String type, int key, NotificationManager notificationManager,
                          int id, Notification notification, long expireTime) {
        this.context = context;
        this.contentViewBig = contentViewBig;
        this.contentView = contentView;
        this.imageIcon = imageIcon;
        this.type = type;
        this.key = key;
        this.notificationManager = notificationManager;
        this.id = id;
        this.notification = notification;
        this.expireTime = expireTime;
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}

/*
 * Loads the second of three bitmaps that fill a notification's two RemoteViews before it is
 * posted. NotificationImageTask4 loads the first image into this target. The target puts that
 * image behind the big layout and starts the next Glide load. SmallBackgroundTarget and then
 * IconTarget follow, and each reaches this object's fields through its parent chain. Only
 * IconTarget calls NotificationHelper.notifyByType, so the stages run strictly one after another.
 */
package app.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import cpp.programming.R;

public class BigBackgroundTarget extends CustomTarget {
    /**
     * Receives the full background here and the icon later in IconTarget.
     */
    public final RemoteViews bigView;
    public final Context context;
    /**
     * Read only in onResourceReady, as the source of the small layout's background image.
     */
    public final String bigUrl;
    public final RemoteViews smallView;
    public final String smallUrl;
    /**
     * channelId through timestamp are not used here; IconTarget passes them on to notifyByType.
     */
    public final String channelId;
    public final int notificationId;
    public final NotificationManager notificationManager;
    public final int requestCode;
    public final Notification notification;
    public final long timestamp;

    /**
     * The fields are final and shared by reference with all later stages, so both RemoteViews are
     * filled in place before notifyByType runs.
     */
    public BigBackgroundTarget(RemoteViews bigView, Context context, String bigUrl, RemoteViews smallView, String smallUrl, String channelId, int notificationId, NotificationManager notificationManager, int requestCode, Notification notification, long timestamp) {
        this.bigView = bigView;
        this.context = context;
        this.bigUrl = bigUrl;
        this.smallView = smallView;
        this.smallUrl = smallUrl;
        this.channelId = channelId;
        this.notificationId = notificationId;
        this.notificationManager = notificationManager;
        this.requestCode = requestCode;
        this.notification = notification;
        this.timestamp = timestamp;
    }

    @Override
    public void onResourceReady(@NonNull Object o, @Nullable Transition transition) {
        // The cast holds because the request feeding this target is built with asBitmap().
        Bitmap bitmap = (Bitmap) o;
        bigView.setImageViewBitmap(R.id.image_big_full_background, bitmap);

        // Uses the application context, so this load is not bound to any Activity's lifecycle.
        app.common.GlideRequest<Bitmap> request = app.common.GlideApp.with(context.getApplicationContext()).asBitmap()
                .load(bigUrl);
        request.into(
                        new SmallBackgroundTarget(this)
                );
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {

    }
}

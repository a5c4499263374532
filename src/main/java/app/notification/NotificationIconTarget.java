/*
 * Final Glide target of the course notification chain. It sets one icon bitmap in both
 * RemoteViews, then posts through NotificationHelper.notifyByType. The type, key, manager, id,
 * notification and expire time all come from owner.owner, the SmallBigHolder of
 * NotificationBigImageTarget.
 */
package app.notification;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cpp.programming.R;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Last step of the chain started from NotificationBigImageTarget. It puts the bitmap into image_icon of both
 * views and then posts the notification through notifyByType.
 */
public class NotificationIconTarget extends CustomTarget {

    public final NotificationBigImageTarget owner;

    public NotificationIconTarget(NotificationBigImageTarget notificationBigImageTarget) {
        this.owner = notificationBigImageTarget;
    }

    @Override
    public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
        Bitmap bitmap = (Bitmap) resource;
        // Both views share the bitmap from a single load, whereas the premium, update and coupon
        // chains load the icon twice.
        owner.owner.contentViewBig.setImageViewBitmap(R.id.image_icon, bitmap);
        owner.owner.contentView.setImageViewBitmap(R.id.image_icon, bitmap);

        // If any earlier load in the chain fails, Glide never calls this target, so the chain does
        // not reach notifyByType.
        NotificationHelper.notifyByType(owner.owner.context,
            owner.owner.type,
            owner.owner.key,
            owner.owner.notificationManager,
            owner.owner.id,
            owner.owner.notification,
            owner.owner.expireTime);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}

/*
 * Final Glide target of the update notification chain. It sets the collapsed view's icon and posts
 * the notification. Holder values are reached through owner.owner.owner:
 * NotificationBigImageTargetC, then NotificationSmallImageTargetB, then the SmallBigHolder.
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
 * Fourth and last step of the loadUpdateImage chain. Only the collapsed view gets image_icon here, because
 * the expanded view received its bitmap in NotificationBigImageTargetC.
 */
public class NotificationIconTargetC extends CustomTarget {

    public final NotificationBigImageTargetC owner;

    public NotificationIconTargetC(NotificationBigImageTargetC owner) {
        this.owner = owner;
    }

    @Override
    public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
        Bitmap bitmap = (Bitmap) resource;
        // This second load of the icon URL fills the collapsed view, since the expanded view
        // received its copy one step earlier.
        owner.owner.owner.contentView.setImageViewBitmap(R.id.image_icon, bitmap);
        // The notification is posted only here, once every earlier step has set its bitmap. A
        // failed load anywhere before this stops the chain.
        NotificationHelper.notifyByType(owner.owner.owner.context,
            owner.owner.owner.type,
            owner.owner.owner.key,
            owner.owner.owner.notificationManager,
            owner.owner.owner.id,
            owner.owner.owner.notification,
            owner.owner.owner.expireTime);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {

    }
}

/*
 * Last stage of the NotificationImageTask2 chain. It sets the small layout's icon and posts the
 * notification through NotificationHelper.notifyByType, and it only runs after all four loads have
 * succeeded.
 */
package app.notification;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import cpp.programming.R;

public class IconFinalAltTarget extends CustomTarget {
    public final IconAltTarget2 parent;

    public IconFinalAltTarget(IconAltTarget2 parent) {
        this.parent = parent;
    }

    @Override
    public void onResourceReady(@NonNull Object o, @Nullable Transition transition) {
        Bitmap iconBitmap = (Bitmap) o;
        // Three parent hops reach the root: IconAltTarget2, then SmallBackgroundAltTarget2, then
        // BigBackgroundAltTarget2.
        parent.parent.parent.smallView.setImageViewBitmap(R.id.image_icon, iconBitmap);

        // Every argument comes from the root target, which received it unchanged from the task.
        NotificationHelper.notifyByType(parent.parent.parent.context, parent.parent.parent.channelId, parent.parent.parent.notificationId, parent.parent.parent.notificationManager, parent.parent.parent.requestCode, parent.parent.parent.notification, parent.parent.parent.timestamp);
    }

    /**
     * Left empty, so nothing is posted unless onResourceReady() runs.
     */
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {

    }
}

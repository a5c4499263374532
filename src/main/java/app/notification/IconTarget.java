/*
 * Last stage of the NotificationImageTask4 chain, which has one icon load where the other chains
 * have two. The same bitmap fills the icon slot in both layouts, and then the notification is
 * posted.
 */
package app.notification;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import cpp.programming.R;

public class IconTarget extends CustomTarget {
    public final SmallBackgroundTarget parent;

    public IconTarget(SmallBackgroundTarget parent) {
        this.parent = parent;
    }

    @Override
    public void onResourceReady(@NonNull Object o, @Nullable Transition transition) {
        Bitmap iconBitmap = (Bitmap) o;
        // parent.parent is the BigBackgroundTarget, which owns both RemoteViews and the values
        // forwarded to notifyByType.
        parent.parent.bigView.setImageViewBitmap(R.id.image_icon, iconBitmap);
        parent.parent.smallView.setImageViewBitmap(R.id.image_icon, iconBitmap);
        // Reached only when all three loads have succeeded, since each earlier stage starts the
        // next load only from onResourceReady.
        NotificationHelper.notifyByType(parent.parent.context, parent.parent.channelId, parent.parent.notificationId, parent.parent.notificationManager, parent.parent.requestCode, parent.parent.notification, parent.parent.timestamp);
    }

    /**
     * Left empty: nothing is posted from here, only from onResourceReady().
     */
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {

    }
}

/*
 * Third stage of the NotificationImageTask1 chain. It puts the loaded bitmap in the big layout's
 * icon slot. It then loads smallUrl a second time, so that IconFinalTarget can place that bitmap
 * in the small layout and post the notification.
 */
package app.notification;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import cpp.programming.R;

public class IconAltTarget extends CustomTarget {
    public final SmallBackgroundAltTarget parent;

    public IconAltTarget(SmallBackgroundAltTarget parent) {
        this.parent = parent;
    }

    @Override
    public void onResourceReady(@NonNull Object o, @Nullable Transition transition) {
        Bitmap iconBitmap = (Bitmap) o;
        // parent.parent is the BigBackgroundAltTarget, which holds both RemoteViews and every
        // value the chain carries.
        parent.parent.bigView.setImageViewBitmap(R.id.image_icon, iconBitmap);

        app.common.GlideRequest<Bitmap> request = app.common.GlideApp.with(parent.parent.context.getApplicationContext()).asBitmap()
                .load(parent.parent.smallUrl);
        request.into(
                        new IconFinalTarget(this)
                );
    }

    /**
     * Left empty, so the chain stops here unless onResourceReady() runs.
     */
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {

    }
}

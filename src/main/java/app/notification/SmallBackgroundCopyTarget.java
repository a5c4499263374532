/*
 * Third load of the NotificationImageTask3 chain, after the task and BigBackgroundCopyTarget. It
 * puts the loaded bitmap behind the small layout, then loads smallUrl for IconCopyTarget.
 */
package app.notification;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import cpp.programming.R;

public class SmallBackgroundCopyTarget extends CustomTarget {
    public final BigBackgroundCopyTarget parent;

    public SmallBackgroundCopyTarget(BigBackgroundCopyTarget parent) {
        this.parent = parent;
    }

    @Override
    public void onResourceReady(@NonNull Object o, @Nullable Transition transition) {
        Bitmap bitmap = (Bitmap) o;
        // parent is the BigBackgroundCopyTarget, which owns both RemoteViews and the URLs.
        parent.smallView.setImageViewBitmap(R.id.image_small_full_background, bitmap);

        // Loaded through the application context, so the request is not bound to an Activity's
        // lifecycle.
        app.common.GlideRequest<Bitmap> request = app.common.GlideApp.with(parent.context.getApplicationContext()).asBitmap()
                .load(parent.smallUrl);
        request.into(
                        new IconCopyTarget(this)
                );
    }

    /**
     * Left empty, so the chain stops here unless onResourceReady() runs.
     */
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {

    }
}

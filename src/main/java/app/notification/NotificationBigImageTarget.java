/*
 * Glide target that places the loaded bitmap in the collapsed view and starts the icon load for
 * the course notification. It reads the views, context and icon URL from the shared
 * SmallBigHolder, which NotificationIconTarget reaches later through its owner field.
 */
package app.notification;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.common.GlideRequest;

import cpp.programming.R;

import app.common.GlideApp;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Second step of the loadCourseImage chain. It fills image_small_full_background in the collapsed view
 * and then loads owner.imageIcon for the icon step.
 */
public class NotificationBigImageTarget extends CustomTarget {

    public final SmallBigHolder owner;

    public NotificationBigImageTarget(SmallBigHolder holder) {
        this.owner = holder;
    }

    @Override
    public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
        // The cast depends on the request having been built with asBitmap().
        Bitmap bitmap = (Bitmap) resource;
        owner.contentView.setImageViewBitmap(R.id.image_small_full_background, bitmap);

        // The next load starts only inside this callback, so the chain's steps run strictly one
        // after another.
        GlideRequest<Bitmap> request = GlideApp.with(owner.context.getApplicationContext()).asBitmap();
        request.load(owner.imageIcon);
        request.into(new NotificationIconTarget(this));
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {

    }
}

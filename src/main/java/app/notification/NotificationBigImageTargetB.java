/*
 * Glide target in the premium notification chain. It writes the loaded icon into the expanded
 * view, then requests the same icon URL again for the collapsed view. Its state comes from
 * owner.owner, the SmallBigHolder kept by NotificationSmallImageTarget.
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
 * Third step of the loadPremiumImage chain. It sets image_icon in the expanded view and then loads
 * imageIcon again for the collapsed view's icon.
 */
public class NotificationBigImageTargetB extends CustomTarget {

    public final NotificationSmallImageTarget owner;

    public NotificationBigImageTargetB(NotificationSmallImageTarget owner) {
        this.owner = owner;
    }

    @Override
    public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
        Bitmap bitmap = (Bitmap) resource;
        // This bitmap goes only into contentViewBig. The collapsed view's icon comes from the
        // second load handled by NotificationIconTargetB.
        owner.owner.contentViewBig.setImageViewBitmap(R.id.image_icon, bitmap);

        // The application context keeps the request from being tied to a screen's lifecycle.
        GlideRequest<Bitmap> request = GlideApp.with(owner.owner.context.getApplicationContext()).asBitmap();
        request.load(owner.owner.imageIcon);
        request.into(new NotificationIconTargetB(this));
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {

    }
}

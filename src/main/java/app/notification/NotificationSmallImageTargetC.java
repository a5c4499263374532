/*
 * Glide target that stores the coupon notification's collapsed background, then requests the icon
 * URL into NotificationBigImageTargetD. It holds the SmallBigHolder whose views, context and
 * notification values later targets reach through owner fields.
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
 * Second step of the loadCouponImage chain. It sets the collapsed view's image_small_full_background and then
 * hands on to NotificationBigImageTargetD.
 */
public class NotificationSmallImageTargetC extends CustomTarget {

    public final SmallBigHolder owner;

    public NotificationSmallImageTargetC(SmallBigHolder holder) {
        this.owner = holder;
    }

    @Override
    public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
        Bitmap bitmap = (Bitmap) resource;
        // The bitmap is set on contentView, the collapsed layout, under
        // image_small_full_background.
        owner.contentView.setImageViewBitmap(R.id.image_small_full_background, bitmap);

        // The next load is started only from this callback, so the coupon chain's steps run one
        // after another.
        GlideRequest<Bitmap> request = GlideApp.with(owner.context.getApplicationContext()).asBitmap();
        request.load(owner.imageIcon);
        request.into(new NotificationBigImageTargetD(this));
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {

    }
}

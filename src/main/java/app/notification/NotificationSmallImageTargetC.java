package app.notification;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.common.GlideRequestBuilder;

import cpp.programming.R;

import e.a.a.z.d_2;
import e.e.a.r.h.c;
import e.e.a.r.i.b;

/**
 * First step of the BigHolder chain. It sets the big view's image_small_full_background and then
 * hands on to NotificationBigImageTargetD.
 */
public class NotificationSmallImageTargetC extends c {

    public final BigHolder owner;

    public NotificationSmallImageTargetC(BigHolder bigHolder) {
        this.owner = bigHolder;
    }

    @Override
    public void b(@NonNull Object resource, @Nullable b transition) {
        Bitmap bitmap = (Bitmap) resource;
        owner.bigContentView.setImageViewBitmap(R.id.image_small_full_background, bitmap);

        // The next load starts only after this one delivers, so the three images arrive in a fixed
        // order.
        GlideRequestBuilder<Bitmap> request = d_2.A0(owner.context.getApplicationContext()).l();
        request.S(owner.imageUrl);
        request.G(new NotificationBigImageTargetD(this));
    }

    @Override
    public void f(@Nullable Drawable placeholder) {

    }
}

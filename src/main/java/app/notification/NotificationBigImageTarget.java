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
 * Second step of the SmallIconHolder chain. It fills image_small_full_background in the big view
 * and then loads owner.imageUrl for the icon step.
 */
public class NotificationBigImageTarget extends c {

    public final SmallIconHolder owner;

    public NotificationBigImageTarget(SmallIconHolder smallIconHolder) {
        this.owner = smallIconHolder;
    }

    @Override
    public void b(@NonNull Object resource, @Nullable b transition) {
        Bitmap bitmap = (Bitmap) resource;
        owner.bigContentView.setImageViewBitmap(R.id.image_small_full_background, bitmap);

        // The application context keeps this request independent of the lifecycle of the context
        // the holder was built with.
        GlideRequestBuilder<Bitmap> request = d_2.A0(owner.context.getApplicationContext()).l();
        request.S(owner.imageUrl);
        request.G(new NotificationIconTarget(this));
    }

    @Override
    public void f(@Nullable Drawable placeholder) {

    }
}

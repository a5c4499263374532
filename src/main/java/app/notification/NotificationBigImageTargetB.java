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
 * Second step of the BigIconHolder chain. It sets image_icon in the content view and then loads
 * imageUrl again for the big view's icon.
 */
public class NotificationBigImageTargetB extends c {

    public final NotificationSmallImageTarget owner;

    public NotificationBigImageTargetB(NotificationSmallImageTarget owner) {
        this.owner = owner;
    }

    @Override
    public void b(@NonNull Object resource, @Nullable b transition) {
        Bitmap bitmap = (Bitmap) resource;
        owner.owner.contentView.setImageViewBitmap(R.id.image_icon, bitmap);

        // The application context keeps this request independent of the lifecycle of the context
        // the holder was built with.
        GlideRequestBuilder<Bitmap> request = d_2.A0(owner.owner.context.getApplicationContext()).l();
        request.S(owner.owner.imageUrl);
        request.G(new NotificationIconTargetB(this));
    }

    @Override
    public void f(@Nullable Drawable placeholder) {

    }
}

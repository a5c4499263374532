package app.notification;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import b.e.a.q.j.c_2;
import b.e.a.q.k.b_2;

import cpp.programming.R;

/**
 * Second stage of the Alt2 chain: fills the small background, then loads smallUrl for the icon
 * stage.
 */
public class SmallBackgroundAltTarget2 extends c_2 {
    public final BigBackgroundAltTarget2 parent;

    public SmallBackgroundAltTarget2(BigBackgroundAltTarget2 parent) {
        this.parent = parent;
    }

    /**
     * The bitmap from bigUrl becomes the small view's background here.
     */
    @Override
    public void b(@NonNull Object o, @Nullable b_2 transition) {
        Bitmap bitmap = (Bitmap) o;
        parent.smallView.setImageViewBitmap(R.id.image_small_full_background, bitmap);

        b.e.a.h_2 request = b.g.x.a_2.q(parent.context.getApplicationContext()).m()
                .W(parent.smallUrl);
        request.H(
                        new IconAltTarget2(this),
                        null,
                        request,
                        b.e.a.s.e_2.a
                );
    }

    /**
     * Left empty, so the chain stops here unless b() runs.
     */
    @Override
    public void g(@Nullable Drawable placeholder) {

    }
}

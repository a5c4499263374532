package app.notification;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import b.e.a.q.j.c_2;
import b.e.a.q.k.b_2;

import cpp.programming.R;

/**
 * Second stage of the copy chain: fills the small background, then loads smallUrl for the icon
 * stage.
 */
public class SmallBackgroundCopyTarget extends c_2 {
    public final BigBackgroundCopyTarget parent;

    public SmallBackgroundCopyTarget(BigBackgroundCopyTarget parent) {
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
                        new IconCopyTarget(this),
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

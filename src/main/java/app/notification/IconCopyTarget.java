package app.notification;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import b.e.a.q.j.c_2;
import b.e.a.q.k.b_2;

import cpp.programming.R;

/**
 * Third stage of the copy chain: sets the big view's icon, then loads smallUrl again for the small
 * view's icon.
 */
public class IconCopyTarget extends c_2 {
    public final SmallBackgroundCopyTarget parent;

    public IconCopyTarget(SmallBackgroundCopyTarget parent) {
        this.parent = parent;
    }

    @Override
    public void b(@NonNull Object o, @Nullable b_2 transition) {
        // The bitmap from smallUrl goes into the big view's icon slot.
        Bitmap iconBitmap = (Bitmap) o;
        parent.parent.bigView.setImageViewBitmap(R.id.image_icon, iconBitmap);

        b.e.a.h_2 request = b.g.x.a_2.q(parent.parent.context.getApplicationContext()).m()
                .W(parent.parent.smallUrl);
        request.H(
                        new IconCopyFinalTarget(this),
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

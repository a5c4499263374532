package app.course.quiz;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.GlideException;
import com.torlania.java.modules.course.FullScreenViewActivity;

import e.e.a.n.a;
import e.e.a.r.d_2;
import e.e.a.r.h.i_2;

/**
 * Stops and hides the progress view once the resource arrives. On failure the progress view is
 * left as is.
 */
public class FullScreenImageListener implements d_2 {
    public final FullScreenViewActivity activity;

    public FullScreenImageListener(FullScreenViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean a(Object resource, Object model, i_2 target, a dataSource, boolean isFirstResource) {
        // The cast requires a Bitmap resource. The bitmap itself is not used.
        Bitmap bitmap = (Bitmap) resource;
        this.activity.binding.progressView.c();
        this.activity.binding.progressView.setVisibility(8);
        return false;
    }

    @Override
    public boolean b(@Nullable GlideException exception, Object model, i_2 target, boolean isFirstResource) {
        return false;
    }
}

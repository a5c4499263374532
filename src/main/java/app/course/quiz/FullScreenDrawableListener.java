package app.course.quiz;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.GlideException;
import com.torlania.java.modules.course.FullScreenViewActivity;

import e.e.a.n.a;
import e.e.a.n.n.f.c;
import e.e.a.r.d_2;
import e.e.a.r.h.i_2;

/**
 * Same flow as FullScreenImageListener, but for a c resource. On failure the progress view stays
 * as is.
 */
public class FullScreenDrawableListener implements d_2 {
    public final FullScreenViewActivity activity;

    public FullScreenDrawableListener(FullScreenViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean a(Object resource, Object model, i_2 target, a dataSource, boolean isFirstResource) {
        // Any other resource type fails this cast. The value is not used.
        c drawable = (c) resource;
        this.activity.binding.progressView.c();
        this.activity.binding.progressView.setVisibility(8);
        return false;
    }

    @Override
    public boolean b(@Nullable GlideException exception, Object model, i_2 target, boolean isFirstResource) {
        return false;
    }
}

/*
 * Glide request listener for FullScreenViewActivity. Once a GIF resource is ready, it stops the
 * shimmer on the activity's progress view and hides that view.
 */
package app.course.quiz;

import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.GlideException;
import com.torlania.java.modules.course.FullScreenViewActivity;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Same flow as FullScreenImageListener, but for a GifDrawable resource. On failure the progress
 * view stays as is.
 */
public class FullScreenDrawableListener implements RequestListener {
    public final FullScreenViewActivity activity;

    public FullScreenDrawableListener(FullScreenViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // The cast assumes the request was built to load a GIF. Any other resource type would
        // raise ClassCastException here.
        GifDrawable drawable = (GifDrawable) resource;
        this.activity.binding.progressView.stopShimmer();
        this.activity.binding.progressView.setVisibility(View.GONE);
        // Returning false lets Glide go on and hand the drawable to the target as usual.
        return false;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException exception, Object model, Target target, boolean isFirstResource) {
        // Returning false here lets Glide run the target's own failure handling.
        return false;
    }
}

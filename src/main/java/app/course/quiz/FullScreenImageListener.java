/*
 * Glide request listener for FullScreenViewActivity. When a Bitmap has loaded, it stops the
 * progress view's shimmer and hides it. A failed load leaves the progress view as it is.
 */
package app.course.quiz;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.GlideException;
import com.torlania.java.modules.course.FullScreenViewActivity;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class FullScreenImageListener implements RequestListener {
    public final FullScreenViewActivity activity;

    public FullScreenImageListener(FullScreenViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // The cast assumes the request was built to decode a Bitmap. Any other resource type
        // raises ClassCastException.
        Bitmap bitmap = (Bitmap) resource;
        this.activity.binding.progressView.stopShimmer();
        this.activity.binding.progressView.setVisibility(View.GONE);
        // Returning false leaves Glide to set the bitmap on the target as normal.
        return false;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException exception, Object model, Target target, boolean isFirstResource) {
        return false;
    }
}

/*
 * A Glide request listener that ends a shimmer placeholder once an image request finishes. On
 * success or failure alike, it shows the image view, stops the shimmer animation and sets the
 * shimmer layout to GONE so it takes no space.
 */
package profile.certificates;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.shimmer.ShimmerFrameLayout;

public class ShimmerImageListener implements RequestListener {

    public final ImageView imageView;
    public final ShimmerFrameLayout shimmerLayout;

    public ShimmerImageListener(CourseLanguageAdapter adapter, ImageView imageView, ShimmerFrameLayout shimmerLayout) {
        this.imageView = imageView;
        this.shimmerLayout = shimmerLayout;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        imageView.setVisibility(View.VISIBLE);
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
        // Returning false lets Glide go on to set the loaded resource into the target.
        return false;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
        imageView.setVisibility(View.VISIBLE);
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
        // Also false, so Glide still applies its own failure handling to the image view.
        return false;
    }
}

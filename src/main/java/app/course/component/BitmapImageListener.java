/*
 * Glide listener for a static image load: when the image is ready it passes the stored owner, path
 * and views to InfoContentView.showImageContent, and both callbacks return false so Glide still
 * applies the result or failure to its target. The fields keep the constructor arguments as given.
 */
package app.course.component;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.shimmer.ShimmerFrameLayout;

public class BitmapImageListener implements RequestListener {
    public final ImageView fullScreenIcon;
    public final InfoContentView owner;
    public final String imagePath;
    public final ImageView imageView;
    public final ShimmerFrameLayout shimmerLayout;

    public BitmapImageListener(InfoContentView owner, String imagePath, ImageView imageView, ImageView fullScreenIcon, ShimmerFrameLayout shimmerLayout) {
        this.owner = owner;
        this.imagePath = imagePath;
        this.imageView = imageView;
        this.fullScreenIcon = fullScreenIcon;
        this.shimmerLayout = shimmerLayout;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
        // Returning false leaves failure handling to Glide; the shimmer and icon views are not
        // touched on this path.
        return false;
    }

    @Override
    public boolean onResourceReady(Object response, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // The cast throws ClassCastException if the loaded resource is not a Bitmap.
        Bitmap bitmap = (Bitmap) response;
        // The final false is the one argument that differs from GifImageListener, which passes
        // true.
        InfoContentView.showImageContent(owner, imagePath, imageView, fullScreenIcon, shimmerLayout, false);
        return false;
    }
}

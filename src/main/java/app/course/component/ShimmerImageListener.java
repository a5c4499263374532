package app.course.component;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.shimmer.ShimmerFrameLayout;

import com.bumptech.glide.load.resource.gif.GifDrawable;

/**
 * Glide listener that passes a loaded image to InfoContentView.showImageContent with the flag set
 * to true.
 */
public class ShimmerImageListener implements RequestListener {
    public final ImageView secondaryImageView;
    public final InfoContentView owner;
    public final String tag;
    public final ImageView imageView;
    public final ShimmerFrameLayout shimmerLayout;

    public ShimmerImageListener(InfoContentView owner, String imagePath, ImageView imageView, ImageView image2View, ShimmerFrameLayout contentLayout) {
        this.owner = owner;
        this.tag = imagePath;
        this.imageView = imageView;
        this.secondaryImageView = image2View;
        this.shimmerLayout = contentLayout;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
        // Returning false lets Glide carry on with its own failure handling for the target.
        return false;

    }

    @Override
    public boolean onResourceReady(Object response, Object model, Target target, DataSource dataSource, boolean isFirstResource) {

        // The cast throws if the loaded resource is not a GifDrawable.
        GifDrawable drawable = (GifDrawable) response;
        InfoContentView.showImageContent(owner, tag, imageView, secondaryImageView, shimmerLayout, true);

        // Returning false lets Glide still deliver the resource to the target after this call.
        return false;
    }
}

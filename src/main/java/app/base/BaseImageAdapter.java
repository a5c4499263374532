package app.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.common.GlideApp;

/**
 * List adapter whose rows show an icon loaded from a URL and can be shown as selected.
 */
public abstract class BaseImageAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public final Context context;

    public BaseImageAdapter(Context context) {
        this.context = context;
    }

    /**
     * Loads url into imageView. progressView is shown while the load runs and hidden when it ends,
     * whether it worked or not.
     */
    public void loadImage(String url, ImageView imageView, View progressView) {
        progressView.setVisibility(View.VISIBLE);
        GlideApp.with(context)
                .load(url)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        progressView.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        progressView.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(imageView);
    }

    /**
     * Shows a row as selected or not: stateView is visible and the title activated only when selected.
     */
    public void setSelectionState(boolean selected, View stateView, TextView title) {
        stateView.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        title.setActivated(selected);
    }
}

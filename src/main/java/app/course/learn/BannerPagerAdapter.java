/*
 * Builds the pages of a banner or slider pager, one page per entry in the banner list. Each page
 * is inflated from one of two row layouts, chosen by the mode flag. It is filled either from the
 * offer's image list, when the offer preference is on, or from the matching local banner's title
 * and drawable. The page is then added to the container and returned. Tapping a page passes its
 * position to the listener, if one was given.
 */
package app.course.learn;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.torlania.java.models.home.ModelBanner;
import com.torlania.java.models.response.billing.ExtraProData;
import com.torlania.java.models.response.billing.Image;

import cpp.programming.R;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.common.CategorySelectListener;
import app.util.PrefsStore;
import app.base.BasePagerAdapter;

import java.util.List;

public class BannerPagerAdapter extends BasePagerAdapter {

    /**
     * True picks row_banner and false picks row_slider; both layouts must contain ivBanner and
     * tvTitle.
     */
    public final boolean bannerMode;
    public final List<ModelBanner> banners;
    public final CategorySelectListener listener;

    public BannerPagerAdapter(boolean bannerMode, @NonNull List<ModelBanner> banners, CategorySelectListener listener) {
        this.bannerMode = bannerMode;
        this.banners = banners;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // The page count always follows the banner list, even when offer images supply the
        // content, so the offer's image list is read at these same positions, 0 to size-1.
        return banners.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(bannerMode ? R.layout.row_banner : R.layout.row_slider, container, false);

        ImageView imageView = view.findViewById(R.id.ivBanner);
        TextView tvBanner = view.findViewById(R.id.tvTitle);
        if (PrefsStore.isOfferEnabled()) {
            Image image =
                    ExtraProData.getInstance().getOffer().getIndex().getImages().get(position);

            tvBanner.setText(image.getTitle());
            // Offer images come from a URL with both the memory and the disk cache skipped, so
            // each newly instantiated page fetches its image again.
            app.common.GlideApp.with(container.getContext())
                    .load(Uri.parse(image.getImageUrl()))
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(imageView);

        } else {
            ModelBanner modelBanner = banners.get(position);

            tvBanner.setText(modelBanner.getTitle());
            imageView.setImageResource(modelBanner.getImgResId());
        }

        container.addView(view);
        // The listener is checked at click time, and the position captured is this page's own
        // index.
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCategorySelected(position);
            }
        });

        return view;
    }
}

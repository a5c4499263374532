package app.pro.banner;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieListener;

import cpp.programming.R;

/**
 * Shows the offer placeholder when the offer banner's animation cannot be loaded.
 */
public class BannerFailureListener implements LottieListener<Throwable> {

    public final LottieAnimationView view;

    public BannerFailureListener(LottieAnimationView view) {
        this.view = view;
    }

    @Override
    public void onResult(Throwable result) {
        view.setImageResource(R.drawable.ic_splecial_discount_placeholder);
    }
}

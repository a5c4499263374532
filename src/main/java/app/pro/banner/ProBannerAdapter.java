/*
 * Supplies the pages of an auto-scrolling pro-upgrade banner pager, each built from a ModelBanner
 * title and background. When the offer preference is on and ExtraProData holds an offer, an extra
 * slide goes at position 0. instantiateItem turns that slot into the offer page, drawing a PNG,
 * GIF or Lottie background from the offer's pro screen and starting a BannerCountdownTimer.
 * destroyItem cancels that timer, and a tap on the page passes the offer promo code to the host
 * fragment's purchase listener. promoCode and countDownTimer are only set while pages are
 * instantiated with an offer active, and the click and destroy paths rely on that.
 */
package app.pro.banner;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.torlania.java.models.home.ModelBanner;
import com.torlania.java.models.response.billing.ExtraProData;
import com.torlania.java.models.response.billing.ProScreen;
import com.torlania.java.models.response.billing.Timer;
import com.torlania.java.modules.pro.ProBannerFragment;

import cpp.programming.R;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieTask;
import app.common.GlideApp;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.common.GlideRequest;
import app.util.PrefsStore;
import app.util.SnackbarUtils;
import app.base.BasePagerAdapter;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.List;

public class ProBannerAdapter extends BasePagerAdapter {
    public final Context context;
    /**
     * Fetched from the ExtraProData singleton once, but each offer check calls getOffer() again,
     * so it reads the offer held at the time of the call.
     */
    public final ExtraProData extraProData;
    /**
     * Its size is the page count. With an offer active, its first entry only reserves the slot,
     * and the offer page clears that entry's title and replaces its image.
     */
    public List<ModelBanner> banners;
    /**
     * Stays null until an offer countdown is started in instantiateItem. destroyItem checks for
     * null before cancelling.
     */
    public CountDownTimer countDownTimer = null;
    /**
     * Copied from the current offer whenever any page is instantiated with an offer active. It is
     * null until that has happened at least once.
     */
    public String promoCode = null;
    public final BannerHost host;

    /**
     * onBannerClick casts the host to ProBannerFragment to reach its offer listener, so an offer
     * click needs that fragment as the host.
     */
    public interface BannerHost {

    }

    public ProBannerAdapter(Context context, BannerHost host) {
        this.context = context;
        this.host = host;
        extraProData = ExtraProData.getInstance();
        autoScroll = true;
        banners = new ArrayList<>();

        // With the offer preference on and an offer present, a fifth slide is inserted ahead of
        // the four fixed ones. The pager then has 5 pages instead of 4, and the offer sits at
        // index 0.
        if (PrefsStore.isOfferEnabled()) {
            if (extraProData.getOffer() != null) {
                banners.add(new ModelBanner(this.context.getString(R.string.pro_banner_text_1), 0, R.drawable.bg_pro_1));
            }
        }

        banners.add(new ModelBanner(this.context.getString(R.string.pro_banner_text_1), 0, R.drawable.bg_pro_1));
        banners.add(new ModelBanner(this.context.getString(R.string.pro_banner_text_2), 0, R.drawable.bg_pro_2));
        banners.add(new ModelBanner(this.context.getString(R.string.pro_banner_text_3), 0, R.drawable.bg_pro_3));
        banners.add(new ModelBanner(this.context.getString(R.string.pro_banner_text_4), 0, R.drawable.bg_pro_4));
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The page view is removed for every position. The timer is cancelled only for the offer
        // slot, and only under the same two conditions that created it.
        container.removeView((View) object);
        if (PrefsStore.isOfferEnabled()) {
            if (extraProData.getOffer() != null) {
                if (position == 0) {
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                }
            }
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Every page inflates the same row layout. The timer block starts hidden, and only the
        // offer page with a deadline still ahead shows it.
        View view = LayoutInflater.from(context).inflate(R.layout.row_pro_banner, container, false);
        TextView tvTitle = view.findViewById(R.id.tvBannerTitle);
        LottieAnimationView ivBannerBg = view.findViewById(R.id.ivBannerBg);
        RelativeLayout rlTimer = view.findViewById(R.id.rlTimer);
        rlTimer.setVisibility(View.GONE);

        tvTitle.setText(banners.get(position).getTitle());
        ivBannerBg.setScaleType(ImageView.ScaleType.CENTER_CROP);

        if (PrefsStore.isOfferEnabled()) {
            if (extraProData.getOffer() != null) {
                // proScreen is read for every page while an offer exists, though only position 0
                // uses it.
                ProScreen proScreen = extraProData.getOffer().getProScreen();
                promoCode = extraProData.getOffer().getPromocode();

                if (position == 0) {
                    boolean isLifeTimeOfferEnable = false;
                    // A null lifetime flag in the offer data counts as disabled.
                    if (ExtraProData.getInstance().getIsLifetimeOfferEnabled() != null) {
                        isLifeTimeOfferEnable = ExtraProData.getInstance().getIsLifetimeOfferEnabled();
                    }

                    // The timer shows only when the offer data and the "is_lifetime_offer_enabled" flag both enable the lifetime offer
                    if (FirebaseRemoteConfig.getInstance().getBoolean("is_lifetime_offer_enabled") && isLifeTimeOfferEnable) {
                        // The container is shown before the deadline is checked. If the deadline
                        // has already passed, the else branch hides it again.
                        rlTimer.setVisibility(View.VISIBLE);
                        Timer timer = proScreen.getTimer();
                        // The deadline is compared with SnackbarUtils.currentTimeSeconds and the
                        // difference is later multiplied by 1000 for milliseconds, so both values
                        // are handled as seconds.
                        if (SnackbarUtils.currentTimeSeconds() < timer.getDiscountTimer()) {
                            ImageView ivTimer = view.findViewById(R.id.ivTimer);

                            TextView tvTimeDay = view.findViewById(R.id.tvTimeDay);
                            TextView tvDay = view.findViewById(R.id.tvDay);
                            TextView tvColonD = view.findViewById(R.id.tvColonD);

                            TextView tvTimeHour = view.findViewById(R.id.tvTimeHour);
                            TextView tvTimeMinute = view.findViewById(R.id.tvTimeMinute);
                            TextView tvTimeSecond = view.findViewById(R.id.tvTimeSecond);

                            TextView tvColon = view.findViewById(R.id.tvColon);
                            TextView tvColonM = view.findViewById(R.id.tvColonM);

                            TextView tvHour = view.findViewById(R.id.tvHour);
                            TextView tvMinute = view.findViewById(R.id.tvMinute);
                            TextView tvSecond = view.findViewById(R.id.tvSecond);

                            // The timer icon is not written to the disk cache, though the memory
                            // cache may still serve it.
                            GlideApp.with(view.getContext()).load(Uri.parse(timer.getTimerIcon())).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.NONE).into(ivTimer);

                            // Digits and colons take the timer colour, and the unit labels take
                            // the timer text colour.
                            tvTimeDay.setTextColor(timer.getTimerColor());
                            tvDay.setTextColor(timer.getTimerTextColor());
                            tvColonD.setTextColor(timer.getTimerColor());
                            tvTimeHour.setTextColor(timer.getTimerColor());
                            tvTimeMinute.setTextColor(timer.getTimerColor());
                            tvTimeSecond.setTextColor(timer.getTimerColor());
                            tvColon.setTextColor(timer.getTimerColor());
                            tvColonM.setTextColor(timer.getTimerColor());
                            tvHour.setTextColor(timer.getTimerTextColor());
                            tvMinute.setTextColor(timer.getTimerTextColor());
                            tvSecond.setTextColor(timer.getTimerTextColor());

                            // The remaining seconds are scaled to milliseconds with a one-second
                            // tick. A deadline 90,061 s ahead gives 90,061,000 ms, which first
                            // shows about 1 day, 1 h, 1 min and 1 s.
                            long diff = timer.getDiscountTimer() - SnackbarUtils.currentTimeSeconds();
                            // rlTimer is passed along so the timer can hide the container itself
                            // when it finishes.
                            countDownTimer = new BannerCountdownTimer(this, diff * 1000, 1000, tvTimeDay, tvTimeHour, tvTimeMinute, tvTimeSecond, tvDay, tvColonD, rlTimer);
                            countDownTimer.start();
                        } else {
                            rlTimer.setVisibility(View.GONE);
                        }
                    }
                    // The offer page clears the reserved title and hides the image view. The fade
                    // animator below makes the view visible again.
                    tvTitle.setText("");
                    ivBannerBg.setPadding(0, 0, 0, 0);
                    ivBannerBg.setVisibility(View.INVISIBLE);
                    // The loader is chosen by a substring test on the URL, in the order png, gif,
                    // json. A URL containing both "png" and "json" loads as a PNG, and one
                    // containing none of them loads nothing here.
                    if (!TextUtils.isEmpty(proScreen.getOfferImageBanner())) {
                        if (proScreen.getOfferImageBanner().contains("png")) {
                            GlideApp.with(container.getContext())
                                    .load(Uri.parse(proScreen.getOfferImageBanner()))
                                    .placeholder(R.drawable.ic_splecial_discount_placeholder)
                                    .skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(ivBannerBg);
                        } else if (proScreen.getOfferImageBanner().contains("gif")) {
                            // An asGif request makes Glide decode the animated frames instead of a
                            // still drawable.
                            GlideRequest gifRequest = GlideApp.with(container.getContext()).asGif();
                            gifRequest.load(Uri.parse(proScreen.getOfferImageBanner()));
                            gifRequest.placeholder(R.drawable.ic_splecial_discount_placeholder)
                                    .skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(ivBannerBg);
                        } else if (proScreen.getOfferImageBanner().contains("json")) {
                            // The Lottie JSON is only fetched while some network is connected
                            Context bannerContext = container.getContext();
                            boolean isConnected = false;
                            if (bannerContext != null) {
                                ConnectivityManager connectivityManager = (ConnectivityManager) bannerContext.getSystemService(Context.CONNECTIVITY_SERVICE);
                                if (connectivityManager != null) {
                                    for (Network network : connectivityManager.getAllNetworks()) {
                                        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
                                        if (networkInfo != null && networkInfo.isConnected()) {
                                            isConnected = true;
                                            break;
                                        }
                                    }
                                }
                            }
                            // With no connection, or a string that URLUtil rejects, the static
                            // placeholder is shown instead of fetching the animation.
                            if (isConnected && URLUtil.isValidUrl(proScreen.getOfferImageBanner())) {
                                // fromUrl loads in the background. The listeners below run when
                                // the composition is ready or the load fails.
                                LottieTask<LottieComposition> compositionTask = LottieCompositionFactory.fromUrl(container.getContext(), proScreen.getOfferImageBanner());

                                compositionTask.addListener(composition -> {
                                    ivBannerBg.setComposition(composition);
                                    ivBannerBg.setRepeatCount(ivBannerBg.getRepeatCount());
                                    ivBannerBg.playAnimation();
                                });

                                // Load failures go to BannerFailureListener, which is given the
                                // same view.
                                compositionTask.addFailureListener(new BannerFailureListener(ivBannerBg));
                            } else {
                                ivBannerBg.setImageResource(R.drawable.ic_splecial_discount_placeholder);
                            }
                        }
                    } else {
                        // An empty banner URL falls back to the bundled placeholder, loaded
                        // through Glide with the same cache settings as the other branches.
                        GlideApp.with(container.getContext())
                                .asDrawable()
                                .load(R.drawable.ic_splecial_discount_placeholder)
                                .skipMemoryCache(false)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(ivBannerBg);
                    }

                    // Alpha goes from 0 to 1 over 400 ms after a 700 ms delay, so the image
                    // appears about 1.1 s after the page is built. Visibility is switched on when
                    // the animation starts because the view was set INVISIBLE above.
                    ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(ivBannerBg, "alpha", 0f, 1f).setDuration(400);
                    alphaAnimator.setStartDelay(700);
                    alphaAnimator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                            ivBannerBg.setVisibility(View.VISIBLE);
                        }
                    });
                    alphaAnimator.start();
                } else {
                    // In offer mode, the other pages set their drawable as the view background
                    // rather than as its image, so the CENTER_CROP scale type set above does not
                    // apply to them.
                    ivBannerBg.setBackgroundResource(banners.get(position).getBgResId());
                }
            } else {
                // With no offer, or with offers turned off, every page shows its bundled drawable
                // as the image, cropped to fill.
                ivBannerBg.setImageResource(banners.get(position).getBgResId());
            }
        } else {
            ivBannerBg.setImageResource(banners.get(position).getBgResId());
        }
        // The listener captures this page's position. Only position 0 in offer mode leads to a
        // purchase.
        view.setOnClickListener(v -> onBannerClick(position, v));

        container.addView(view);
        return view;
    }

    public void onBannerClick(int position, View view) {
        // Any tap on any page stops the auto-scroll timer inherited from BasePagerAdapter, before
        // the offer check runs.
        scrollTimer.cancel();
        if (PrefsStore.isOfferEnabled()) {
            if (extraProData.getOffer() != null) {
                // purchase receives whatever promoCode instantiateItem copied most recently.
                if (position == 0) {
                    ((ProBannerFragment) host).offerListener.purchase(promoCode);
                }
            }
        }
    }
}

/*
 * The host activity becomes offerListener when it implements OfferListener, and the adapter gets
 * this fragment as its BannerHost. When the adapter's autoScroll is on, its scrollTimer posts a
 * page advance to the main thread every SCROLL_PERIOD_MS, wrapping from the last page to the
 * first. Both of the adapter's timers are cancelled when the view is destroyed.
 */
package com.torlania.java.modules.pro;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import cpp.programming.R;

import app.base.BaseFragment;
import app.databinding.FragmentProBannerBinding;
import app.pro.banner.ProBannerAdapter;

import java.util.TimerTask;

/**
 * Pager of the pro banners, paging on by itself every few seconds until a banner is tapped. A tap
 * on the offer banner is handed to the host's offerListener.
 */
public class ProBannerFragment extends BaseFragment implements ProBannerAdapter.BannerHost {

    /**
     * Buys the offer with its promo code.
     */
    public interface OfferListener {

        void purchase(String promoCode);
    }

    private static final long SCROLL_PERIOD_MS = 4000;

    public FragmentProBannerBinding binding;
    public OfferListener offerListener;
    public ProBannerAdapter adapter;
    public ViewPager pager;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that does not implement OfferListener leaves offerListener null.
        if (context instanceof OfferListener) {
            offerListener = (OfferListener) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pro_banner, container, false);
        return binding.getRoot();
    }

    @Override
    public void setupToolbar() {
    }

    @Override
    public void initViews() {
        pager = binding.getRoot().findViewById(R.id.pagerProBanner);
        adapter = new ProBannerAdapter(activity, this);
        pager.setAdapter(adapter);
        // The Timer runs on its own thread, so each step is posted through a main-looper Handler,
        // because the ViewPager must be changed on the UI thread.
        if (adapter.autoScroll) {
            Handler handler = new Handler(Looper.getMainLooper());
            adapter.scrollTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // The modulo wraps the pager, e.g. with 3 pages and current page 2, (2 + 1) %
                    // 3 = 0 returns to the first page.
                    handler.post(() -> pager.setCurrentItem((pager.getCurrentItem() + 1) % adapter.getCount()));
                }
            }, SCROLL_PERIOD_MS, SCROLL_PERIOD_MS);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling here stops posts to a pager whose view is gone.
        adapter.scrollTimer.cancel();
        // The countdown timer may not exist, hence the null check.
        if (adapter.countDownTimer != null) {
            adapter.countDownTimer.cancel();
        }
    }
}

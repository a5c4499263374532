package com.torlania.java.modules.pro;

import androidx.databinding.DataBindingUtil;

import cpp.programming.R;

import app.base.BaseActivity;
import app.pro.banner.ProLifetimeFragment;
import app.pro.banner.PurchaseInfo;
import app.util.PrefsStore;

/**
 * The pro screen: the pro banner pager above the lifetime paywall. It keeps where it was opened
 * from (extra "source") for the purchase events, and a tap on the offer banner buys the lifetime
 * plan with the offer's promo code.
 */
public class ProActivityV2 extends BaseActivity implements ProBannerFragment.OfferListener {

    public final PurchaseInfo purchaseInfo = new PurchaseInfo();
    public ProLifetimeFragment lifetimeFragment;

    @Override
    public void initViews() {
        DataBindingUtil.setContentView(this, R.layout.activity_pro_v2);
        String source = getIntent().getStringExtra("source");
        if (source != null) {
            purchaseInfo.source = source;
        }
        lifetimeFragment = new ProLifetimeFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container_pro_banner, new ProBannerFragment())
                .replace(R.id.container_pro, lifetimeFragment)
                .commit();
    }

    @Override
    public void purchase(String promoCode) {
        purchaseInfo.promoCode = promoCode;
        purchaseInfo.promoApplied = promoCode != null;
        PrefsStore.setPromoCode(promoCode);
        lifetimeFragment.binding.btnSubscribe.performClick();
    }

    @Override
    public void releaseResources() {
    }
}

package com.torlania.java.modules.home;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.torlania.java.models.response.billing.Offer;
import com.torlania.java.models.response.billing.ExtraProData;

import cpp.programming.R;

import app.base.BaseActivity;
import app.databinding.ActivitySpecialDiscountBinding;
import app.discount.DiscountCountdownTimer;
import app.util.SnackbarUtils;

/**
 * The special discount page: counts down to the end of the current offer's discount (its pro
 * screen timer, in epoch seconds), and hides the timer when there is no offer or it has ended.
 */
public class SpecialDiscountActivity extends BaseActivity {

    public ActivitySpecialDiscountBinding binding;
    public DiscountCountdownTimer countdownTimer;

    @Override
    public void initViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_special_discount);
        Offer offer = ExtraProData.getInstance().getOffer();
        long seconds = offer == null ? 0
                : offer.getProScreen().getTimer().getDiscountTimer() - SnackbarUtils.currentTimeSeconds();
        if (seconds > 0) {
            countdownTimer = new DiscountCountdownTimer(this, seconds * 1000, 1000);
            countdownTimer.start();
        } else {
            binding.layoutTimer.setVisibility(View.GONE);
        }
    }

    @Override
    public void releaseResources() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
    }
}

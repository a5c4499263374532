/*
 * Counts down the lifetime offer for ProLifetimeFragment, writing days, hours, minutes and seconds
 * into the fragment's binding on each tick and hiding the timer layout when time runs out.
 */
package app.pro.banner;

import android.os.CountDownTimer;
import android.view.View;

import java.util.concurrent.TimeUnit;

public class LifetimeOfferTimer extends CountDownTimer {

    public final ProLifetimeFragment fragment;

    public LifetimeOfferTimer(ProLifetimeFragment fragment, long startTime, long interval) {
        super(startTime, interval);

        this.fragment = fragment;
    }

    @Override
    public void onFinish() {
        fragment.binding.layoutOfferTimer.setVisibility(View.GONE);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Each unit is subtracted before the next is computed, so 90,061,000 ms shows 1 day, 1
        // hour, 1 minute and 1 second rather than 25 hours.
        long days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished);
        millisUntilFinished = millisUntilFinished - TimeUnit.DAYS.toMillis(days);

        long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
        millisUntilFinished = millisUntilFinished - TimeUnit.HOURS.toMillis(hours);

        long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
        millisUntilFinished = millisUntilFinished - TimeUnit.MINUTES.toMillis(minutes);

        long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
        fragment.binding.tvDays.setText(String.valueOf(days));
        fragment.binding.tvHours.setText(String.valueOf(hours));
        fragment.binding.tvMinutes.setText(String.valueOf(minutes));
        fragment.binding.tvSeconds.setText(String.valueOf(seconds));
        // Nothing in this class shows the day views again, so once days reaches 0 they stay hidden
        // for the rest of the countdown.
        if (days == 0) {
            fragment.binding.tvDays.setVisibility(View.GONE);
            fragment.binding.tvDaysLabel.setVisibility(View.GONE);
            fragment.binding.tvDaysSeparator.setVisibility(View.GONE);
        }
    }
}

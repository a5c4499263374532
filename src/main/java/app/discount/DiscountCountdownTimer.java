/*
 * Drives the countdown on the special discount screen. Each tick splits the remaining time into
 * days, hours, minutes and seconds and writes them into the activity's bound text views. Finishing
 * hides the whole timer layout. The activity's binding must exist before the timer is started.
 */
package app.discount;

import android.os.CountDownTimer;
import android.view.View;

import com.torlania.java.modules.home.SpecialDiscountActivity;

import java.util.concurrent.TimeUnit;

public class DiscountCountdownTimer extends CountDownTimer {

    public final SpecialDiscountActivity activity;

    public DiscountCountdownTimer(SpecialDiscountActivity activity, long millisInFuture, long countDownInterval) {

        super(millisInFuture, countDownInterval);

        this.activity = activity;

    }

    @Override
    public void onTick(long millisUntilFinished) {

        // Each unit is taken whole and subtracted before the next is computed. For example,
        // 90,061,000 ms gives 1 day and leaves 3,661,000 ms, which gives 1 hour, 1 minute and 1
        // second.
        long days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished);

        millisUntilFinished -= TimeUnit.DAYS.toMillis(days);

        long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);

        millisUntilFinished -= TimeUnit.HOURS.toMillis(hours);

        long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);

        millisUntilFinished -= TimeUnit.MINUTES.toMillis(minutes);

        long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);

        activity.binding.textDays.setText(String.valueOf(days));
        activity.binding.textHours.setText(String.valueOf(hours));
        activity.binding.textMinutes.setText(String.valueOf(minutes));
        activity.binding.textSeconds.setText(String.valueOf(seconds));

        // Once less than a day remains, the day value, its label and its separator are hidden;
        // nothing here shows them again.
        if (days == 0) {

            activity.binding.textDays.setVisibility(View.GONE);
            activity.binding.textDaysLabel.setVisibility(View.GONE);
            activity.binding.viewDaysSeparator.setVisibility(View.GONE);

        }

    }

    @Override
    public void onFinish() {

        activity.binding.layoutTimer.setVisibility(View.GONE);

    }

}

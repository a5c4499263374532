/*
 * Counts down to an offer deadline and writes the remaining days, hours, minutes and seconds into
 * text views supplied by the caller. Once less than a whole day remains, it hides the day views.
 * When the countdown ends, it hides the whole timer container. ProBannerAdapter builds and starts
 * one of these for its offer page.
 */
package app.pro.banner;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

public class BannerCountdownTimer extends CountDownTimer {

    public final RelativeLayout container;
    public final TextView daysView;
    public final TextView hoursView;
    public final TextView minutesView;
    public final TextView secondsView;
    public final TextView dayLabel;
    public final TextView dayColon;

    public BannerCountdownTimer(ProBannerAdapter proBannerAdapter, long diff, long interval, TextView tvTimeDay, TextView tvTimeHour, TextView tvTimeMinute, TextView tvTimeSecond, TextView tvDay, TextView tvColonD, RelativeLayout rlTimer) {
        super(diff, interval);

        daysView = tvTimeDay;
        hoursView = tvTimeHour;
        minutesView = tvTimeMinute;
        secondsView = tvTimeSecond;
        dayLabel = tvDay;
        dayColon = tvColonD;
        container = rlTimer;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Each unit is removed from the remainder before the next one is computed. For example,
        // 93,784,000 ms gives 1 day, then 2 h, 3 min and 4 s.
        long days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished);
        millisUntilFinished -= TimeUnit.DAYS.toMillis(days);

        long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
        millisUntilFinished -= TimeUnit.HOURS.toMillis(hours);

        long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
        millisUntilFinished -= TimeUnit.MINUTES.toMillis(minutes);

        long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);

        daysView.setText(String.valueOf(days));
        hoursView.setText(String.valueOf(hours));
        minutesView.setText(String.valueOf(minutes));
        secondsView.setText(String.valueOf(seconds));
        // No branch makes the day views visible again, so once hidden they stay hidden for the
        // rest of this countdown.
        if (days == 0) {
            daysView.setVisibility(View.GONE);
            dayLabel.setVisibility(View.GONE);
            dayColon.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFinish() {
        container.setVisibility(View.GONE);
    }
}

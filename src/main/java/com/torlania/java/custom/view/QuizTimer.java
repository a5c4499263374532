/*
 * Counts down twelve minutes in one-second ticks, writing whole minutes and seconds into the given
 * text views and toggling the colon's visibility on each tick. When time runs out it asks the
 * owning indicator view's listener, cast to QuizFragment, to finish the quiz.
 * PageIndicatorQuizView creates and starts one per setPageCount call.
 */
package com.torlania.java.custom.view;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import app.course.quiz.QuizFragment;

public final class QuizTimer extends CountDownTimer {
    public final PageIndicatorQuizView indicatorView;
    public final TextView minuteText;
    public final TextView secondText;
    public final TextView colonText;

    public QuizTimer(PageIndicatorQuizView indicatorView, TextView minuteText, TextView secondText, TextView colonText) {
        // 12 × 60 × 1000 = 720000 ms in total, with a tick every 1000 ms.
        super(12 * 60 * 1000, 1000);
        this.indicatorView = indicatorView;
        this.minuteText = minuteText;
        this.secondText = secondText;
        this.colonText = colonText;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Days and hours come out as 0 within 720000 ms. Example: 125400 ms gives minutes 2 and
        // seconds 5, shown unpadded as "2" and "5".
        long days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished);
        millisUntilFinished -= TimeUnit.DAYS.toMillis(days);

        long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
        millisUntilFinished -= TimeUnit.HOURS.toMillis(hours);

        long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
        millisUntilFinished -= TimeUnit.MINUTES.toMillis(minutes);

        long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
        minuteText.setText(String.valueOf(minutes));
        secondText.setText(String.valueOf(seconds));

        // Blink the colon once per tick.
        if (colonText.getVisibility() == View.VISIBLE) {
            colonText.setVisibility(View.INVISIBLE);
        } else {
            colonText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onFinish() {
        // With no listener set, running out of time has no effect.
        if (indicatorView.indicatorListener != null) {
            ((QuizFragment) indicatorView.indicatorListener).finishQuiz();
        }
    }
}

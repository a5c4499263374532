/*
 * Shows a quiz's progress as a row of equal-width bars with a "current/total" label, a close icon
 * and a countdown run by QuizTimer. setPageCount builds the bars and restarts the timer. Callers
 * then set highlightedIndex and currentIndex and call updateIndicators to darken every bar up to
 * the highlighted one. Tapping a bar at or before currentIndex asks the listener, which must be a
 * QuizFragment, to show that question again, and the close icon triggers the fragment's activity
 * back press.
 */
package com.torlania.java.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cpp.programming.R;

import java.util.Locale;

import app.course.quiz.QuizFragment;

public class PageIndicatorQuizView extends RelativeLayout implements View.OnClickListener {

    public int maxPageIndex = 0;
    /**
     * -1 means no bar is highlighted or reached, so updateIndicators makes every bar light and no
     * bar tap passes the position check.
     */
    public int highlightedIndex = -1;
    public int currentIndex = -1;

    /**
     * Backs the overridden isClickable and setClickable, and gates only the bar taps; the close
     * icon still works when false.
     */
    public boolean clickable = true;
    public IndicatorEventListener indicatorListener;
    public LinearLayout indicatorContainer;
    public LinearLayout.LayoutParams barLayoutParams;
    public TextView questionCountText;
    public View timerView;

    public QuizTimer countDownTimer = null;

    public PageIndicatorQuizView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflating with this as root attaches the layout and returns this view itself, so the
        // timer text views are looked up inside it.
        timerView = LayoutInflater.from(getContext()).inflate(R.layout.view_page_indicator_quiz, this);
        indicatorContainer = findViewById(R.id.layout_indicator_main);
        questionCountText = findViewById(R.id.tvQuestions);
        findViewById(R.id.image_close).setOnClickListener(this);

        int margin = getResources().getDimensionPixelSize(R.dimen.dimen_06);

        // One shared params object for every bar; weight 1 with zero spare space splits the row's
        // width equally among them.
        barLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT, 1.0f);
        barLayoutParams.setMargins(margin, 0, margin, 0);
    }

    /**
     * count is taken as the last index: count 9 gives 10 bars and "1/10". Each call rebuilds the
     * bars and starts a new QuizTimer in place of the last one.
     */
    public final void setPageCount(int count) {
        maxPageIndex = count;
        // Clearing first keeps a repeated call from appending a second row of bars.
        indicatorContainer.removeAllViews();
        for (int i = 0; i < maxPageIndex + 1; ++i) {
            View barView = LayoutInflater.from(getContext()).inflate(R.layout.view_page_indicator_bar, indicatorContainer, false);
            View indicatorView = barView.findViewById(R.id.indicator_view);
            barView.setTag(i);
            barView.setOnClickListener(this);
            barView.setLayoutParams(barLayoutParams);
            if (i == 0) {
                setDarkIndicator(indicatorView);
                // Set only for the first bar, so the label always reads "1/N" after a rebuild.
                questionCountText.setText(String.format(Locale.getDefault(), "%d/%d", (i + 1), (maxPageIndex + 1)));
            } else {
                setLightIndicator(indicatorView);
            }
            indicatorContainer.addView(barView);
        }

        TextView timeMinute = timerView.findViewById(R.id.tvTimeMinute);
        TextView timeSecond = timerView.findViewById(R.id.tvTimeSecond);
        TextView tvColon = timerView.findViewById(R.id.tvColon);
        // Cancelling the old timer stops two timers from writing the same text views and finishing
        // the quiz twice.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new QuizTimer(this, timeMinute, timeSecond, tvColon);
        countDownTimer.start();
    }

    public final void updateIndicators() {
        for (int i = 0; i < indicatorContainer.getChildCount(); i++) {
            // Each bar's root must be a ViewGroup whose first child is the coloured indicator.
            // Example: with 5 bars and highlightedIndex 2, bars 0 to 2 turn dark and bars 3 and 4
            // light.
            View view = ((ViewGroup) indicatorContainer.getChildAt(i)).getChildAt(0);
            if (i <= highlightedIndex) {
                setDarkIndicator(view);
            } else {
                setLightIndicator(view);
            }
        }
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.image_close) {
            if (indicatorListener != null)
                ((QuizFragment) indicatorListener).activity.onBackPressed();
        } else {
            if (!clickable || indicatorListener == null) {
                return;
            }
            // The tag is the boxed Integer index set in setPageCount.
            int position = (int) view.getTag();
            // Only bars already reached respond. Example: with currentIndex 4, tapping bar 2 keeps
            // bars 0 to 4 dark and stores 1 in the fragment before showNextQuestion runs.
            if (position <= currentIndex) {
                highlightedIndex = currentIndex;
                updateIndicators();
                QuizFragment quizFragment = ((QuizFragment) indicatorListener);
                quizFragment.currentIndex = position - 1;
                quizFragment.quizMode = true;
                quizFragment.showNextQuestion();
            }
        }
    }

    private void setDarkIndicator(View view) {
        // A drawable is fetched afresh on each call, so bars don't share one background instance.
        view.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.drawable_page_indicator_selected));
    }

    private void setLightIndicator(View view) {
        view.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.drawable_page_indicator_normal));
    }


    public int getCurrentIndex() {
        return currentIndex;
    }

    @Override
    public final boolean isClickable() {
        return clickable;
    }

    @Override
    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void setOnIndicatorEventListener(IndicatorEventListener indicatorListener) {
        this.indicatorListener = indicatorListener;
    }

    public interface IndicatorEventListener {
    }
}

/*
 * Animation listener for QuizFragment. When the animation ends, it clears isAnimating and
 * isEntering and then loads the current question.
 */
package app.course.quiz;

import android.view.animation.Animation;

/**
 * isAnimating is true for the animation's duration.
 */
public class ViewAnimationListener implements Animation.AnimationListener {
    public final QuizFragment target;

    public ViewAnimationListener(QuizFragment target) {
        this.target = target;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        this.target.isAnimating = true;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.target.isAnimating = false;
        this.target.isEntering = false;
        // The flags are cleared first, so both already read false while loadCurrentQuestion runs.
        this.target.loadCurrentQuestion();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}

package app.course.quiz;

import android.animation.Animator;

/**
 * Enables the start button of the quiz intro once its content starts to fade in.
 */
public class InitQuizAnimatorListener implements Animator.AnimatorListener {
    public final InitQuizFragment fragment;

    public InitQuizAnimatorListener(InitQuizFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        fragment.binding.btnStart.setEnabled(true);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}

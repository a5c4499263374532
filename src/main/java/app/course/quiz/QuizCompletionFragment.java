/*
 * Shows the result screen after a quiz. newInstance packs the titles and points into the
 * arguments. initViews reads them to show the score, a pass or fail image and text, and the next
 * title, then fades in the start button. Clicks are not handled here but posted to EventBus as
 * IndexedBundle events, with a code that depends on the button and on the result. The passed flag,
 * set in initViews, is the state that onClick reads.
 */
package app.course.quiz;

import android.animation.Animator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cpp.programming.R;

import app.base.BaseFragment;
import app.model.IndexedBundle;
import app.databinding.FragmentCoursePsQuizCompletionBinding;

import org.greenrobot.eventbus.EventBus;

public class QuizCompletionFragment extends BaseFragment implements View.OnClickListener {
    public FragmentCoursePsQuizCompletionBinding binding;
    /**
     * Stays false when there are no arguments or the score is -1, so the start button then posts
     * event 22.
     */
    public boolean passed = false;

    /**
     * Passing -1 as earnedPoints hides the score block and shows the positive image without any
     * pass check.
     */
    public static QuizCompletionFragment newInstance(String currTitle, String nextTitle, int earnedPoints, int passingPoints, int totalPoints) {
        QuizCompletionFragment fragment = new QuizCompletionFragment();
        Bundle args = new Bundle();
        args.putString("currTitle", currTitle);
        args.putString("nextTitle", nextTitle);
        args.putInt("score", earnedPoints);
        args.putInt("passing", passingPoints);
        args.putInt("total", totalPoints);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupToolbar() {
        // The close icon replaces the back arrow and goes through onClick like the start button.
        this.binding.toolbarMenuBack.setImageResource(R.drawable.ic_close_light);
        this.binding.toolbarMenuBack.setOnClickListener(this);
    }

    @Override
    public void initViews() {
        int earnedPoints;
        int passingPoints;
        int totalPoints;
        // The click listener is attached before the arguments are read, so the start button is
        // wired even when no arguments were set.
        this.binding.buttonStart.setOnClickListener(this);
        Bundle args = getArguments();
        if (args != null) {
            String nextTitle = args.getString("nextTitle");
            this.binding.textNextTitle.setText(nextTitle);
            // Bundle.getInt returns 0 for a missing key, so absent points act as a real score of
            // 0, not as the -1 marker.
            earnedPoints = args.getInt("score");
            passingPoints = args.getInt("passing");
            totalPoints = args.getInt("total");
            if (earnedPoints != -1) {
                this.binding.textScore.setText(String.format(getString(R.string.text_you_scored), earnedPoints, totalPoints));
                this.binding.layoutScore.setVisibility(View.VISIBLE);
                // A tie counts as a pass: 6 earned with 6 needed sets passed to true.
                this.passed = earnedPoints >= passingPoints;
                if (this.passed) {
                    this.binding.imageResult.setImageResource(R.drawable.img_quiz_positive);
                    this.binding.textResult.setText(getString(R.string.text_quiz_scored));
                    this.binding.buttonStart.setText(getString(R.string.action_ready_to_start));
                    this.binding.layoutNext.setVisibility(View.VISIBLE);
                    // Event 26 is posted as soon as a pass is displayed, independent of any click.
                    EventBus.getDefault().post(new IndexedBundle(26));
                } else {
                    this.binding.imageResult.setImageResource(R.drawable.img_quiz_negative);
                    this.binding.textResult.setText(getString(R.string.text_quiz_failed));
                    this.binding.buttonStart.setText(getString(R.string.action_start_again));
                    this.binding.layoutNext.setVisibility(View.GONE);
                }
            } else {
                // With a score of -1, only the image is set. textResult, the button text and
                // layoutNext keep their values from the layout.
                this.binding.layoutScore.setVisibility(View.GONE);
                this.binding.imageResult.setImageResource(R.drawable.img_quiz_positive);
            }
            // A non-empty next title fades in from 200 ms to 800 ms. The button then waits 1100
            // ms, so it appears after the title. Without a next title, the button starts at 200
            // ms.
            if (!TextUtils.isEmpty(nextTitle)) {
                this.binding.textNextTitle.animate().alpha(1.0f).setDuration(600).setStartDelay(200).start();
                animateButton(true);
            } else {
                animateButton(false);
            }
            return;
        }
        // Without arguments, only the button fade runs, with the short delay.
        animateButton(false);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Clicks on any view other than the start and close buttons are ignored.
        if (id != R.id.button_start) {
            if (id == R.id.toolbar_menu_back) {
                // Close posts event 23 whatever the quiz result was.
                EventBus.getDefault().post(new IndexedBundle(23));
                return;
            }
            return;
        }
        // Start posts event 21 after a pass and event 22 otherwise.
        if (this.passed) {
            EventBus.getDefault().post(new IndexedBundle(21));
        } else {
            EventBus.getDefault().post(new IndexedBundle(22));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept in a field because setupToolbar, initViews and the animation
        // listener all reach views through it.
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_course_ps_quiz_completion, container, false);
        return this.binding.getRoot();
    }

    /**
     * Fades the start button to full opacity over 600 ms at a linear rate. It starts after 1100 ms
     * when delay is true and after 200 ms when false.
     */
    public final void animateButton(boolean delay) {
        this.binding.buttonStart.animate()
                .alpha(1.0f)
                .setDuration(600)
                .setStartDelay(delay ? 1100 : 200)
                .setInterpolator(new LinearInterpolator())
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        // The button is enabled when the fade starts, not when it ends, so it can
                        // be tapped while it is still partly transparent.
                        binding.buttonStart.setEnabled(true);
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {
                    }
                })
                .start();
    }
}

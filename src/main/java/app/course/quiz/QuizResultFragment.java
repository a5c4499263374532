/*
 * Shows a finished quiz's result from the arguments that newInstance stores: a score line, a
 * whole-number percentage and pass or fail styling, then fades in the action button. The computed
 * outcome is written back into that same argument Bundle as quizStatus and quizScore. That Bundle
 * travels as the posted event's extras, so listeners get the inputs and the result together.
 * binding comes from onCreateView and must exist before initViews runs.
 */
package app.course.quiz;

import android.animation.Animator;
import android.os.Bundle;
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
import app.databinding.FragmentQuizResultBinding;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows a quiz score, picks pass or fail styling, and passes the outcome to EventBus in an
 * IndexedBundle of 26. A later button click sends 23 or 22 depending on passed.
 */
public class QuizResultFragment extends BaseFragment implements View.OnClickListener {

    public FragmentQuizResultBinding binding;

    /**
     * Set in initViews and read in onClick, so the action button follows the last computed
     * result. It stays false when there are no arguments.
     */
    public boolean passed = false;

    /**
     * The keys "score", "passing" and "total" must match the reads in initViews.
     */
    public static QuizResultFragment newInstance(final int score, final int passingScore,
                                                 final int totalTests) {
        final QuizResultFragment fragment = new QuizResultFragment();
        final Bundle bundle = new Bundle();
        bundle.putInt("score", score);
        bundle.putInt("passing", passingScore);
        bundle.putInt("total", totalTests);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupToolbar() {
    }

    @Override
    public void initViews() {
        // Hands this fragment to the layout as its click listener, so layout clicks arrive in
        // onClick.
        binding.setListener(this);
        final Bundle args = getArguments();
        if (args != null) {
            final int score = args.getInt("score", 0);
            // The defaults 9 and 12 apply only when a key is absent; newInstance always sets all
            // three keys.
            final int passingScore = args.getInt("passing", 9);
            final int totalTests = args.getInt("total", 12);
            binding.tvScore.setText(String.format(getString(R.string.you_have_scored), score, totalTests));

            // Integer division truncates: a score of 10 out of 12 gives 1000 / 12 = 83 percent.
            final int percentage = score * 100 / totalTests;
            binding.tvPercentage.setText(String.format(Locale.getDefault(), "%d%%", percentage));

            // Reaching the passing score counts as a pass: 9 with a passing score of 9 passes, and
            // 8 fails.
            passed = score >= passingScore;
            if (passed) {
                binding.layoutResult.setBackgroundResource(R.drawable.drawable_gradient_green);
                binding.animationView.setAnimation(R.raw.quiz_pass);
                binding.layoutPassed.setVisibility(View.VISIBLE);
                binding.btnAction.setText(R.string.get_your_certificate);
                // Compared with 12 rather than totalTests; a pass below 12, such as 11, shows the
                // retake row instead of the full-score message.
                if (score == 12) {
                    binding.tvResultMessage.setText(getString(R.string.passed_test_100));
                } else {
                    binding.layoutRetake.setVisibility(View.VISIBLE);
                }
            } else {
                binding.layoutResult.setBackgroundResource(R.drawable.drawable_gradient_orange1);
                binding.animationView.setAnimation(R.raw.quiz_fail);
                binding.layoutFailed.setVisibility(View.VISIBLE);
                binding.btnAction.setText(R.string.retry);
            }

            final IndexedBundle bundle = new IndexedBundle(26);
            // These puts change the fragment's own argument Bundle; the status is 2 when passed
            // and 1 otherwise.
            args.putInt("quizStatus", passed ? 2 : 1);
            args.putInt("quizScore", score);
            bundle.extras = args;
            EventBus.getDefault().post(bundle);
        }

        // Runs even without arguments; the button is enabled only when its fade starts, after 500
        // ms.
        binding.btnAction.animate()
                .alpha(1f)
                .setDuration(600L)
                .setStartDelay(500L)
                .setInterpolator(new LinearInterpolator())
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        binding.btnAction.setEnabled(true);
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
                }).start();
    }

    @Override
    public void onClick(View v) {
        // Views are told apart by id; any other id posts nothing.
        switch (v.getId()) {
            case R.id.btnAction:
                if (passed) {
                    EventBus.getDefault().post(new IndexedBundle(23));
                } else {
                    EventBus.getDefault().post(new IndexedBundle(22));
                }
                break;

            case R.id.flRetake:
                // Retake posts 22 whatever passed holds.
                EventBus.getDefault().post(new IndexedBundle(22));
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Created here with attachToRoot false; initViews reads it afterwards.
        binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_quiz_result, container, false);
        return binding.getRoot();
    }
}

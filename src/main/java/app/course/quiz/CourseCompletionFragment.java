/*
 * Fills a course-completion screen from its arguments, picks the action button's text from the
 * shared CourseViewModel and the Realm course data, then fades in the next-course title and the
 * button. onCreateView creates the binding, and setupToolbar and initViews both use it, so they
 * must run after it. initViews posts an event as soon as it starts, and onClick turns taps on the
 * two clickable views into more EventBus posts.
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
import androidx.lifecycle.ViewModelProvider;

import com.torlania.java.models.course.ModelQuiz;

import cpp.programming.R;

import app.base.BaseFragment;
import app.databinding.FragmentCourseCompletionBinding;
import app.discount.CourseViewModel;
import app.data.realm.CourseRepository;
import app.model.IndexedBundle;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows the finished course and the next one. The action button sends 21 and the close icon 23
 * through EventBus.
 */
public class CourseCompletionFragment extends BaseFragment implements View.OnClickListener {

    public FragmentCourseCompletionBinding binding;

    @Override
    public void setupToolbar() {
        binding.ivClose.setImageResource(R.drawable.ic_close_light);
        // The fragment handles clicks for both the close icon and the action button, and onClick
        // tells them apart.
        binding.ivClose.setOnClickListener(this);
    }

    @Override
    public void initViews() {
        binding.btnAction.setOnClickListener(this);

        // Posted with no extras, before any argument is read, each time initViews runs.
        EventBus.getDefault().post(new IndexedBundle(26));

        String currentCourseTitle = null;
        String nextCourseTitle = null;
        int languageId = 0;
        // With no arguments or missing keys, languageId stays 0 and both titles stay null, so the
        // button-text logic is skipped and the next-course row is hidden.
        final Bundle args = getArguments();
        if (args != null) {
            languageId = args.getInt("languageId");
            currentCourseTitle = args.getString("currTitle");
            nextCourseTitle = args.getString("nextTitle");
        }

        if (currentCourseTitle != null) {
            binding.tvCurrentTitle.setText(currentCourseTitle);
        }

        if (nextCourseTitle != null) {
            binding.tvNextTitle.setText(nextCourseTitle);
        } else {
            // Without a next title the whole next-course row is taken out of the layout, not just
            // left blank.
            binding.layoutNext.setVisibility(View.GONE);
        }

        if (languageId != 0) {
            // The provider is scoped to the host activity, so anything else that asks that
            // activity for a CourseViewModel gets this same instance.
            final CourseViewModel viewModel = new ViewModelProvider(activity).get(CourseViewModel.class);
            viewModel.selectLanguage(languageId);

            final CourseRepository repository = new CourseRepository(Realm.getDefaultConfiguration());

            final ModelQuiz modelQuiz = viewModel.getQuiz();
            // The button text changes only once every course of the language counts as visited;
            // otherwise it keeps its layout text.
            boolean isCompleted = repository.allCoursesVisited(viewModel.languageId);
            if (isCompleted) {
                // Example: with all courses visited, a quiz of status 2 gives get_certificate, any
                // other status gives start_test, and no quiz at all also gives get_certificate.
                if (viewModel.getQuiz() != null) {
                    if (modelQuiz.getQuizStatus() != 2) {
                        binding.btnAction.setText(R.string.start_test);
                    } else {
                        binding.btnAction.setText(R.string.get_certificate);
                    }
                } else {
                    binding.btnAction.setText(R.string.get_certificate);
                }
            }
        }

        // This check uses isEmpty, so an empty but non-null title keeps the next row visible yet
        // takes the short-delay path.
        if (!TextUtils.isEmpty(nextCourseTitle)) {
            binding.tvNextTitle.animate().alpha(1f)
                    .setDuration(600L)
                    .setStartDelay(200L)
                    .start();

            animateButton(true);
        } else {
            animateButton(false);
        }
    }

    /**
     * With a next title the button starts fading at 1100 ms, after the title's 200 ms delay and
     * 600 ms fade have ended; without one it starts at 200 ms. The button is enabled only when its
     * fade begins.
     */
    public final void animateButton(boolean hasNext) {
        binding.btnAction.animate().alpha(1f)
                .setDuration(600L)
                .setStartDelay(hasNext ? 1100L : 200L)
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
        // Views are compared by identity with the bound views, so any other view routed here posts
        // nothing.
        if (v == binding.btnAction) {
            EventBus.getDefault().post(new IndexedBundle(21));
        } else if (v == binding.ivClose) {
            EventBus.getDefault().post(new IndexedBundle(23));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_course_completion, container, false);
        return binding.getRoot();
    }
}

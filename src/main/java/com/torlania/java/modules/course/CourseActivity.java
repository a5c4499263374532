/*
 * Runs one subtopic session. initViews loads the course's subtopics into the TopicViewModel in
 * sequence order and opens the requested one. After that, EventBus events posted by the fragments
 * pick each next step. showSubtopic stores subtopicIndex and nextSubtopicIndex in the view model,
 * and retry, next, the completion screens and progress saving all read those two indexes.
 * completeSubtopic writes the visited flag and the stored position in a background Realm
 * transaction, and sets the two flags that finishWithResult reports.
 */
package com.torlania.java.modules.course;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.torlania.java.models.ModelProgress;
import com.torlania.java.models.course.ModelCourse;
import com.torlania.java.models.course.ModelSubtopic;
import com.torlania.java.models.language.ModelLanguage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import app.base.BaseActivity;
import app.course.quiz.CourseCompletionFragment;
import app.course.quiz.CourseLearnFragment;
import app.course.quiz.CourseStatusCallback;
import app.course.quiz.QuizCompletionFragment;
import app.course.quiz.TopicViewModel;
import app.data.realm.LanguageRepository;
import app.databinding.ActivityCourseBinding;
import app.enums.AccessLevel;
import app.model.IndexedBundle;
import app.util.PrefsStore;
import cpp.programming.R;
import io.realm.Realm;

/**
 * Plays one subtopic of a course (CourseLearnFragment), then shows its completion screen, and goes
 * on to the next subtopic of the course. It tells the course index what happened when it closes:
 * RESULT_OK with isFinishAndVisitedTopic when a subtopic was completed and finished when that was
 * the last subtopic of the last course, or 1006 when the next subtopic needs pro.
 */
public class CourseActivity extends BaseActivity {

    public ActivityCourseBinding binding;
    public BottomSheetBehavior bottomSheetBehavior;
    public TopicViewModel viewModel;
    public int languageId;
    public String language;
    public String courseUriKey;
    /**
     * Set by completeSubtopic and read only by finishWithResult; both flags stay false if the
     * screen closes before any completion screen was shown.
     */
    public boolean subtopicCompleted = false;
    /**
     * True only when the completed subtopic had no successor and no course with the next sequence
     * number exists.
     */
    public boolean lastSubtopicCompleted = false;

    @Override
    public void initViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_course);
        Intent intent = getIntent();
        // A missing extra gives 0, which the repositories then look up like any other id.
        languageId = intent.getIntExtra("languageId", 0);
        courseUriKey = intent.getStringExtra("courseUriKey");
        ModelLanguage modelLanguage = new LanguageRepository(Realm.getDefaultConfiguration()).getLanguage(languageId);
        // Stays null when no language has this id, and the fragments then get a null language
        // argument.
        language = modelLanguage != null ? modelLanguage.getName() : null;

        viewModel = new ViewModelProvider(this).get(TopicViewModel.class);
        // A new list on each initViews, so subtopics from an earlier course never stay in the view
        // model.
        viewModel.subtopics = new ArrayList<>();
        ModelCourse course = viewModel.courseRepository.findCourse(languageId, courseUriKey);
        if (course != null && course.getModelSubtopics() != null) {
            viewModel.subtopics.addAll(course.getModelSubtopics());
            // Indexes are positions in sequence order, so index + 1 is the next subtopic; for
            // example, sequences 3, 1, 2 sort to 1, 2, 3.
            Collections.sort(viewModel.subtopics, Comparator.comparingInt(ModelSubtopic::getSequence));
        }
        showSubtopic(intent.getStringExtra("topicUriKey"), intent.getStringExtra("youtubeUriKey"),
                intent.getStringExtra("videoUriKey"));
    }

    /**
     * Opens the subtopic with this key in the player; the key must be one of the course's.
     */
    public final void showSubtopic(String topicUriKey, String youtubeUriKey, String videoUriKey) {
        // Reset first so that a key matching nothing leaves -1; the loop has no break, so with
        // duplicate keys the last match wins.
        viewModel.subtopicIndex = -1;
        for (int i = 0; i < viewModel.subtopics.size(); i++) {
            if (viewModel.subtopics.get(i).getUriKey().equals(topicUriKey)) {
                viewModel.subtopicIndex = i;
            }
        }
        // With five subtopics, index 2 gives 3 and index 4 gives -1, meaning none follows; an
        // unmatched key (-1) gives 0 when the list is not empty.
        viewModel.nextSubtopicIndex = viewModel.subtopicIndex + 1 < viewModel.subtopics.size()
                ? viewModel.subtopicIndex + 1 : -1;
        Bundle args = new Bundle();
        args.putString("language", language);
        args.putString("courseUriKey", courseUriKey);
        args.putString("topicUriKey", topicUriKey);
        args.putString("youtubeUriKey", youtubeUriKey);
        args.putString("videoUriKey", videoUriKey);
        args.putString("currTitle", viewModel.getCurrentSubtopicName());
        CourseLearnFragment fragment = new CourseLearnFragment();
        fragment.setArguments(args);
        showFragment(fragment);
    }

    public final void showFragment(Fragment fragment) {
        // replace removes whatever fragment the container held, so only one screen is there at a
        // time; commit applies the change later on the main thread, not at once.
        getSupportFragmentManager().beginTransaction().replace(R.id.layoutContainer, fragment).commit();
    }

    /**
     * The player's events are handled while this screen is started, so that a screen opened over
     * it does not act on them.
     */
    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        // Unregistering here balances the register in onStart; EventBus throws when the same
        // subscriber registers twice, so each start needs its stop.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IndexedBundle event) {
        // The indexes are codes posted by the fragments, and codes not listed here are ignored.
        switch (event.index) {
            case 21: // next subtopic
                showNextSubtopic();
                break;
            case 22: // retry the subtopic
                // Replays the same subtopic from its stored keys, which also recomputes both
                // indexes.
                ModelSubtopic current = viewModel.subtopics.get(viewModel.subtopicIndex);
                showSubtopic(current.getUriKey(), current.getYouTubeLink(), current.getVideoLink());
                break;
            case 23: // close
                finishWithResult();
                break;
            case 24: // end of the screens
                showCompletion();
                break;
            case 25: // end of the practice, or of the quiz with its score
                // A Bundle of extras carries the quiz score (score, passing, total); anything
                // else, null included, means a practice with no score and gets the plain
                // completion screen.
                if (event.extras instanceof Bundle) {
                    Bundle score = (Bundle) event.extras;
                    showFragment(QuizCompletionFragment.newInstance(viewModel.getCurrentSubtopicName(),
                            viewModel.getNextSubtopicName(), score.getInt("score"), score.getInt("passing"),
                            score.getInt("total")));
                } else {
                    showCompletion();
                }
                break;
            case 26: // a completion screen is shown: the subtopic is done
                // Saving happens when a completion screen reports that it is shown, not when the
                // learner taps next, so progress is stored even if they close from there.
                completeSubtopic();
                break;
            default:
                break;
        }
    }

    public final void showCompletion() {
        CourseCompletionFragment fragment = new CourseCompletionFragment();
        Bundle args = new Bundle();
        args.putInt("languageId", languageId);
        args.putString("currTitle", viewModel.getCurrentSubtopicName());
        args.putString("nextTitle", viewModel.getNextSubtopicName());
        fragment.setArguments(args);
        showFragment(fragment);
    }

    /**
     * Opens the next subtopic of the course, or closes when there is none. A premium subtopic
     * without pro closes with 1006, naming it.
     */
    public final void showNextSubtopic() {
        // -1 means the current subtopic was the last one of this course.
        if (viewModel.nextSubtopicIndex == -1) {
            finishWithResult();
            return;
        }
        ModelSubtopic next = viewModel.subtopics.get(viewModel.nextSubtopicIndex);
        // The locked subtopic is never opened here; the caller gets its title and key, and the
        // completion flags are not sent with this result.
        if (AccessLevel.PREMIUM.value.equals(next.getUnlockType()) && !PrefsStore.hasPaidAccess()) {
            Intent data = new Intent();
            data.putExtra("currTitle", next.getSubtopicName());
            data.putExtra("topicUriKey", next.getUriKey());
            setResult(1006, data);
            finish();
            return;
        }
        showSubtopic(next.getUriKey(), next.getYouTubeLink(), next.getVideoLink());
    }

    /**
     * Marks the subtopic visited and moves the stored position on: to the next subtopic, or, after
     * the last one, to the next course.
     */
    public final void completeSubtopic() {
        // No subtopic matched the key, so nothing is marked or stored.
        if (viewModel.subtopicIndex == -1) {
            return;
        }
        subtopicCompleted = true;
        String subtopicUri = viewModel.subtopics.get(viewModel.subtopicIndex).getUriKey();
        // Keys are read on the main thread because the transaction below runs on a background
        // thread with its own Realm, and Realm objects read here cannot cross threads.
        String nextUri = viewModel.nextSubtopicIndex == -1 ? null
                : viewModel.subtopics.get(viewModel.nextSubtopicIndex).getUriKey();
        ModelCourse course = viewModel.courseRepository.findCourse(languageId, courseUriKey);
        // Example: the course has sequence 4 and this was its last subtopic; if
        // findCourseBySequence finds no course with sequence 5, the flag becomes true.
        lastSubtopicCompleted = nextUri == null && course != null
                && viewModel.courseRepository.findCourseBySequence(languageId, null, course.getSequence() + 1) == null;
        CourseStatusCallback callback = new CourseStatusCallback(viewModel);
        viewModel.courseRepository.openRealm().executeTransactionAsync(realm -> {
            ModelSubtopic subtopic = realm.where(ModelSubtopic.class).equalTo("uriKey", subtopicUri).findFirst();
            if (subtopic != null) {
                subtopic.setVisited(true);
                realm.copyToRealmOrUpdate(subtopic);
            }
            ModelProgress progress = realm.where(ModelProgress.class).equalTo("languageId", languageId).findFirst();
            // The first completion for a language creates its progress row, and
            // copyToRealmOrUpdate below inserts it.
            if (progress == null) {
                progress = new ModelProgress();
                progress.setLanguageId(languageId);
            }
            progress.setCourseUri(courseUriKey);
            // With a next subtopic, the stored position moves to it and that subtopic is marked as
            // being learned; the content position is cleared.
            if (nextUri != null) {
                ModelSubtopic next = realm.where(ModelSubtopic.class).equalTo("uriKey", nextUri).findFirst();
                if (next != null) {
                    next.setLearning(true);
                    realm.copyToRealmOrUpdate(next);
                }
                progress.setSubtopicUri(nextUri);
                progress.setContentUri(null);
                realm.copyToRealmOrUpdate(progress);
            } else {
                // After the last subtopic, the position stays on it and moveToNextCourse gets this
                // transaction's Realm, so both writes commit together or not at all.
                progress.setSubtopicUri(subtopicUri);
                realm.copyToRealmOrUpdate(progress);
                viewModel.courseRepository.moveToNextCourse(languageId, progress, realm);
            }
        }, callback::onSuccess, callback::onError);
    }

    public final void finishWithResult() {
        Intent data = new Intent();
        // The course index reads these two flags; both false means nothing was completed.
        data.putExtra("isFinishAndVisitedTopic", subtopicCompleted);
        data.putExtra("finished", lastSubtopicCompleted);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onBackPressed() {
        // While a sheet behavior is set, back only collapses that sheet and does not close the
        // screen.
        if (bottomSheetBehavior != null) {
            closeHighlight(null);
            return;
        }
        finishWithResult();
    }

    /**
     * Closes the key-term sheet; HiddenStateCallback then turns the blur off.
     */
    public void closeHighlight(View view) {
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    @Override
    public void releaseResources() {
    }
}

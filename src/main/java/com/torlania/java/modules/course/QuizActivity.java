/*
 * Runs the quiz as a sequence of fragments in one container, switched by IndexedBundle events that
 * arrive on the main thread while the activity is started. The view model holds the quiz id and
 * the questions, and startQuiz copies those questions into the QuizFragment's arguments. A score
 * event replaces the questions with the result fragment. A status event then writes the result
 * through the view model's repository in a Realm transaction and sets passed, which
 * finishWithResult returns to the caller.
 */
package com.torlania.java.modules.course;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.torlania.java.models.language.ModelLanguage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

import app.base.BaseActivity;
import app.course.quiz.InitQuizFragment;
import app.course.quiz.QuizFragment;
import app.course.quiz.QuizResultFragment;
import app.course.quiz.QuizViewModel;
import app.data.realm.LanguageRepository;
import app.interaction.components.common.AnswerResult;
import app.model.IndexedBundle;
import cpp.programming.R;
import io.realm.Realm;

/**
 * The final quiz of a language (extra languageId); opened by the course index for a result. It
 * shows the intro, then the drawn questions, then the result, which it stores; it closes with
 * RESULT_OK and finished, true when the quiz was passed and the certificate asked for.
 */
public class QuizActivity extends BaseActivity {

    public QuizViewModel viewModel;
    public String language;
    public boolean passed = false;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_quiz);
        viewModel = new ViewModelProvider(this).get(QuizViewModel.class);
        // A missing extra gives id 0, and that same id is used both for the language lookup and
        // for the stored result.
        viewModel.quizId = getIntent().getIntExtra("languageId", 0);
        ModelLanguage modelLanguage = new LanguageRepository(Realm.getDefaultConfiguration()).getLanguage(viewModel.quizId);
        // A language that is not in the local store leaves language null, and QuizFragment then
        // receives null under "language".
        language = modelLanguage != null ? modelLanguage.getName() : null;
        showFragment(new InitQuizFragment());
    }

    public final void showFragment(Fragment fragment) {
        // replace rather than add keeps a single quiz page in the container; commit runs the
        // change later, not at once.
        getSupportFragmentManager().beginTransaction().replace(R.id.layoutContainer, fragment).commit();
    }

    public final void startQuiz() {
        Bundle args = new Bundle();
        args.putString("language", language);
        // putParcelableArrayList takes an ArrayList, so the questions are copied into one, and
        // they must be Parcelable.
        args.putParcelableArrayList("questionList", new ArrayList<>(viewModel.getQuizQuestions()));
        QuizFragment fragment = new QuizFragment();
        fragment.setArguments(args);
        showFragment(fragment);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means events posted while the activity is
        // stopped are not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IndexedBundle event) {
        switch (event.index) {
            case 51: // start
            case 22: // retake
                startQuiz();
                break;
            case 52: // close
            case 23: // certificate
                finishWithResult();
                break;
            case 25: // the quiz ended with its score
                // Event 25 must carry a Bundle; any of score, passing or total that is missing
                // reads as 0.
                Bundle score = (Bundle) event.extras;
                showFragment(QuizResultFragment.newInstance(score.getInt("score"), score.getInt("passing"),
                        score.getInt("total")));
                break;
            case 26: // the result is shown: store it
                Bundle result = (Bundle) event.extras;
                int quizStatus = result.getInt("quizStatus");
                int quizScore = result.getInt("quizScore");
                // Only status 2 counts as passed, and a later event 26 with another status clears
                // it again; for example status 2 makes finished true, while status 1 makes it
                // false.
                passed = quizStatus == 2;
                viewModel.repository.openRealm().executeTransaction(realm ->
                        viewModel.repository.updateQuizResult(viewModel.quizId, quizStatus, quizScore, realm));
                break;
            default:
                break;
        }
    }

    public final void finishWithResult() {
        Intent data = new Intent();
        // passed stays false until an event 26 with status 2 arrives, so closing before that
        // returns finished false.
        data.putExtra("finished", passed);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back also returns RESULT_OK, so the caller has to read finished to know the outcome.
        finishWithResult();
    }

    /**
     * Shows whether the answer was right, with its explanation, on the answer sheet.
     */
    public void showResult(AnswerResult result, String explanation, boolean quizMode, View.OnClickListener onClose) {
        showAnswerResult(result, explanation, quizMode, onClose);
    }

    @Override
    public void releaseResources() {
    }
}

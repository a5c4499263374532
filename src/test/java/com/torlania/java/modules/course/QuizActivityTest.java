/*
 * Drives the quiz screen of language 4 under Robolectric: each test starts the activity, taps
 * through the intro fragment to the question fragment, and then answers, waits out the timer or
 * inspects views. The helpers share one flow: start waits until the question container holds one
 * view, answerAll answers through the fragment's callbacks and the result dialog, and stored reads
 * what the quiz repository saved. Before each test CourseActivityTest's download step runs, and
 * the tests rely on it to leave the quiz row of language 4 in the default Realm.
 */
package com.torlania.java.modules.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.torlania.java.Waits;
import com.torlania.java.models.course.InteractionContentData;
import com.torlania.java.models.course.ModelQuiz;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashSet;
import java.util.concurrent.TimeUnit;

import app.course.quiz.InitQuizFragment;
import app.course.quiz.QuizFragment;
import app.course.quiz.QuizResultFragment;
import app.data.realm.QuizRepository;
import app.interaction.components.FillBlankOptionsView;
import app.interaction.components.FillBlankView;
import app.interaction.components.MatchInteractionView;
import app.interaction.components.McqInteractionView;
import app.interaction.components.RearrangeInteractionView;
import app.interaction.components.TrueFalseInteractionView;
import cpp.programming.R;
import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class QuizActivityTest {

    @Before
    public void downloadJava() throws Exception {
        new CourseActivityTest().downloadJava();
    }

    /** Opens the quiz as the course index does and starts it from its intro. */
    static QuizActivity start() throws Exception {
        // The extra languageId 4 picks the quiz, and stored() queries the same id, so the
        // assertions read the row this activity writes.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuizActivity.class).putExtra("languageId", 4);
        QuizActivity activity = Robolectric.buildActivity(QuizActivity.class, intent).setup().get();
        // Setup only creates the activity; the intro fragment is put in place by later main-looper
        // work, so the test idles until it occupies layoutContainer.
        Waits.idleUntil(() -> shown(activity) instanceof InitQuizFragment);
        CourseActivityTest.tap(((InitQuizFragment) shown(activity)).binding.btnStart);
        // Exactly one child in the container means the first question's view has been added, which
        // answerAll and the type test then read as child 0.
        Waits.idleUntil(() -> shown(activity) instanceof QuizFragment && quiz(activity).binding.container.getChildCount() == 1);
        return activity;
    }

    /**
     * Returns the fragment that currently occupies layoutContainer, or null; callers test it with
     * instanceof because the intro, question and result fragments take turns there.
     */
    static Object shown(QuizActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.layoutContainer);
    }

    /**
     * The cast throws ClassCastException once another fragment is shown, so waits that may run
     * after the last question check shown() first.
     */
    static QuizFragment quiz(QuizActivity activity) {
        return (QuizFragment) shown(activity);
    }

    /** Answers every question, the first `right` of them correctly, closing each answer sheet. */
    static QuizResultFragment answerAll(QuizActivity activity, int right) throws Exception {
        // Each round answers the current question, dismisses the result dialog and waits for the
        // next question view. For right = 8, rounds 0 to 7 call onCorrectAnswer and rounds 8 to 11
        // call onWrongAnswer.
        for (int i = 0; i < 12; i++) {
            QuizFragment fragment = quiz(activity);
            // The current view is kept so the wait below can tell that the fragment swapped in a
            // new question, instead of relying on timing.
            View question = fragment.binding.container.getChildAt(0);
            CourseActivityTest.pause();
            if (i < right) {
                // Calls the fragment's answer callbacks directly instead of working the question
                // view, so every question type is answered the same way.
                fragment.onCorrectAnswer("right");
            } else {
                fragment.onWrongAnswer("wrong");
            }
            // Answering opens the activity's result dialog, and only its Continue button moves on
            // to the next question.
            Waits.idleUntil(() -> activity.resultDialog.isShowing());
            CourseActivityTest.tap(activity.resultDialog.findViewById(R.id.buttonContinue));
            // After the last question the question fragment is replaced, so the condition also
            // accepts any other fragment; otherwise it waits until child 0 is a different view.
            Waits.idleUntil(() -> !(shown(activity) instanceof QuizFragment) || quiz(activity).binding.container.getChildAt(0) != question);
        }
        Waits.idleUntil(() -> shown(activity) instanceof QuizResultFragment);
        return (QuizResultFragment) shown(activity);
    }

    /**
     * Reads the saved quiz through a new repository on the default Realm configuration, so the
     * values come from storage rather than from the fragment.
     */
    static ModelQuiz stored() {
        return new QuizRepository(Realm.getDefaultConfiguration()).getQuizByLanguage(4);
    }

    @Test
    public void aPassIsStoredAndTheCertificateButtonEndsTheCourse() throws Exception {
        QuizActivity activity = start();
        // The set size is 12 only if the list holds twelve entries that are all unequal to each
        // other.
        assertEquals(12, new HashSet<>(quiz(activity).questionList).size());
        assertEquals("1/12", quiz(activity).binding.pageIndicator.questionCountText.getText().toString());
        QuizResultFragment result = answerAll(activity, 12);
        assertTrue(result.passed);
        assertEquals("100%", result.binding.tvPercentage.getText().toString());
        assertEquals("You passed the test with 100%!", result.binding.tvResultMessage.getText().toString());
        // Status 2 follows a full pass, while the fail and timer tests expect 1; score holds the
        // count of correct answers, 12 here and 8 in the fail test.
        assertEquals(Integer.valueOf(2), stored().getQuizStatus());
        assertEquals(12, stored().score);

        // Advances the main looper clock by 1200 ms before the click, so anything the result
        // screen posts with a delay up to that long has already run.
        ShadowLooper.idleMainLooper(1200, TimeUnit.MILLISECONDS);
        result.binding.btnAction.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
        // On a pass the action button finishes the activity with RESULT_OK and a finished=true
        // extra for whatever started the quiz.
        assertEquals(QuizActivity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("finished", false));
    }

    @Test
    public void aFailIsStoredAndRetryStartsTheQuizAgain() throws Exception {
        QuizActivity activity = start();
        QuizResultFragment result = answerAll(activity, 8);
        assertTrue(!result.passed);
        assertEquals(Integer.valueOf(1), stored().getQuizStatus());
        assertEquals(8, stored().score);

        ShadowLooper.idleMainLooper(1200, TimeUnit.MILLISECONDS);
        result.binding.btnAction.performClick();
        Waits.idleUntil(() -> shown(activity) instanceof QuizFragment);
        // After the retry the shown question fragment's score is 0, not the 8 from the failed
        // attempt.
        assertEquals(0, quiz(activity).score);
    }

    @Test
    public void theEndOfTheTimerFinishesTheQuiz() throws Exception {
        QuizActivity activity = start();
        // Advancing twelve minutes of looper time without answering lets the quiz timer run out;
        // the quiz then ends on the result screen and is stored with status 1, as the fail is.
        ShadowLooper.idleMainLooper(12, TimeUnit.MINUTES);
        Waits.idleUntil(() -> shown(activity) instanceof QuizResultFragment);
        assertEquals(Integer.valueOf(1), stored().getQuizStatus());
    }

    @Test
    public void eachQuestionTypeOpensItsOwnView() throws Exception {
        QuizActivity activity = start();
        // Walks all twelve questions, checking that each question type maps to its view class
        // before answering it correctly to move on.
        for (int i = 0; i < 12; i++) {
            QuizFragment fragment = quiz(activity);
            InteractionContentData q = fragment.questionList.get(fragment.currentIndex);
            View view = fragment.binding.container.getChildAt(0);
            Class<?> expected;
            switch (q.getType()) {
                case "MCQSS":
                case "MCQMS":
                    expected = McqInteractionView.class;
                    break;
                case "TRUEFALSE":
                    expected = TrueFalseInteractionView.class;
                    break;
                case "MATCH":
                    expected = MatchInteractionView.class;
                    break;
                case "REARRANGE":
                    expected = RearrangeInteractionView.class;
                    break;
                // Any other type counts as fill-in-the-blank: fibType FILL expects FillBlankView,
                // and any other value expects FillBlankOptionsView.
                default:
                    expected = "FILL".equals(q.getFibType()) ? FillBlankView.class : FillBlankOptionsView.class;
            }
            // The type string is the assertion message, so a failure names the question type whose
            // view was wrong.
            assertEquals(q.getType(), expected, view.getClass());
            CourseActivityTest.pause();
            fragment.onCorrectAnswer("right");
            Waits.idleUntil(() -> activity.resultDialog.isShowing());
            CourseActivityTest.tap(activity.resultDialog.findViewById(R.id.buttonContinue));
            Waits.idleUntil(() -> !(shown(activity) instanceof QuizFragment) || quiz(activity).binding.container.getChildAt(0) != view);
        }
    }

    @Test
    public void aQuizOfFewerThanTwelveQuestionsStillStarts() throws Exception {
        // Trims the stored quiz to its last five questions by removing index 0 until five remain,
        // before the activity is opened.
        Realm realm = Realm.getInstance(Realm.getDefaultConfiguration());
        realm.executeTransaction(r -> {
            ModelQuiz quiz = r.where(ModelQuiz.class).equalTo("languageId", 4).findFirst();
            while (quiz.getPsQuizContentData().size() > 5) {
                quiz.getPsQuizContentData().remove(0);
            }
        });
        QuizActivity activity = start();
        // The fragment takes all five questions rather than requiring twelve, and the page
        // indicator counts against the shorter total.
        assertEquals(5, quiz(activity).questionList.size());
        assertEquals("1/5", quiz(activity).binding.pageIndicator.questionCountText.getText().toString());
    }
}

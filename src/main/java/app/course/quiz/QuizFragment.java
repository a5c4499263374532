/*
 * Runs a quiz over a list of InteractionContentData questions taken from the arguments, showing
 * one question at a time in binding.container and moving the page indicator along.
 * showNextQuestion advances currentIndex and then either animates the previous view out through a
 * ViewAnimationListener or loads the new question directly; after the last question it posts a
 * finish event. Interaction views report answers back here, where the score is counted in quiz
 * mode and QuizActivity shows the result, so the host must be a QuizActivity; tapping the result
 * calls onFinished, which advances only while canAdvance is set. A MediaPlayer is rebuilt on pause
 * and released on destroy.
 */
package app.course.quiz;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.torlania.java.custom.view.PageIndicatorQuizView;
import com.torlania.java.models.course.HighlightData;
import com.torlania.java.models.course.InfoContentData;
import com.torlania.java.models.course.InteractionContentData;
import com.torlania.java.modules.course.QuizActivity;

import cpp.programming.R;

import app.base.BaseFragment;
import app.course.component.CodeOutputComponent;
import app.course.component.QuestionIntroView;
import app.info.model.InfoEventListener;
import app.interaction.components.FillBlankOptionsView;
import app.interaction.components.FillBlankRunView;
import app.interaction.components.FillBlankView;
import app.interaction.components.McqInteractionView;
import app.interaction.components.MatchInteractionView;
import app.interaction.components.RearrangeInteractionView;
import app.interaction.components.TrueFalseInteractionView;
import app.interaction.components.common.AnswerResult;
import app.interaction.components.common.BaseInteractionView;
import app.interaction.components.common.InteractionListener;
import app.interaction.components.common.InteractionType;
import app.databinding.FragmentQuizBinding;
import app.model.IndexedBundle;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.Locale;

public class QuizFragment extends BaseFragment
        implements InfoEventListener, InteractionListener, PageIndicatorQuizView.IndicatorEventListener {

    /**
     * Picks R.anim.enter when true and R.anim.exit otherwise for the outgoing view in
     * showNextQuestion.
     */
    public boolean isEntering = false;
    /**
     * Passed to each interaction view and to showResult, and only while it is true do correct
     * answers add to score.
     */
    public boolean quizMode = false;
    public boolean isAnimating;
    /**
     * onFinished advances only when this is true; a wrong answer sets it to quizMode, so outside
     * quiz mode a wrong answer keeps the current question.
     */
    public boolean canAdvance = false;

    /**
     * -1 means no question has been shown yet, so the first showNextQuestion moves to index 0;
     * maxIndex keeps the furthest index reached.
     */
    public int currentIndex = -1;
    public int maxIndex = -1;
    /**
     * Set to 70% of the question count, rounded up: 9 questions need ceil(6.3) = 7 and 4 questions
     * need ceil(2.8) = 3.
     */
    public int passingScore = 0;
    public int score = 0;
    public int totalQuestions = 0;
    /**
     * Time of the last accepted answer tap, on the elapsedRealtime clock, used by isClickTooFast.
     */
    public long lastClickTime = 0;

    public String language = null;

    public FragmentQuizBinding binding;
    public List<InteractionContentData> questionList;


    public MediaPlayer mediaPlayer;

    /**
     * Puts a new player in mediaPlayer. When it completes, it is released and playSound runs
     * again; it starts as soon as it is prepared; and its error listener returns false, so errors
     * are not marked as handled.
     */
    public final void playSound() {

        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(mp -> {
            mp.release();
            playSound();
        });

        mediaPlayer.setOnPreparedListener(MediaPlayer::start);

        mediaPlayer.setOnErrorListener((mp, what, extra) -> false);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initViews() {
        binding.pageIndicator.setOnIndicatorEventListener(this);

        // Without arguments, no question list is read and nothing is loaded.
        if (getArguments() != null) {
            language = getArguments().getString("language");
            questionList = getArguments().getParcelableArrayList("questionList");

            // Set before the first question so that onFinished can advance from the start.
            canAdvance = true;
            if (questionList != null) {

                quizMode = true;
                binding.pageIndicator.setClickable(false);
                // The page count and score limits are set up only while no question has been
                // shown, so they are not recomputed once a question has been reached.
                if (currentIndex == -1) {
                    binding.pageIndicator.setPageCount(questionList.size() - 1);
                    passingScore = (int) Math.ceil(questionList.size() * 0.7);
                    totalQuestions = questionList.size();
                }
                showNextQuestion();
            }
        }
    }

    /**
     * Routes the view's answer callbacks to onCorrectAnswer and onWrongAnswer here and tells it
     * whether quiz rules apply.
     */
    public final void addInteractionView(BaseInteractionView interactionContainerView) {
        interactionContainerView.setInteractionEventListener(this);
        interactionContainerView.setQuiz(quizMode);
        binding.container.addView(interactionContainerView);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_quiz, container, false);
        return binding.getRoot();
    }

    @Override
    public void setupToolbar() {
        binding.ivBack.setImageResource(R.drawable.ic_back_light);
        binding.ivBack.setOnClickListener(v -> goBack());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelTimer();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        playSound();
        // playSound leaves a fresh player, which nothing plays once the screen is gone.
        mediaPlayer.release();
        mediaPlayer = null;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Stops and frees the current player, then playSound puts a new one in mediaPlayer, so the
        // field is not null after a pause.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        playSound();
    }

    @Override
    public void onFinished() {

        // quizMode is set again before advancing, so questions after the first answer are always
        // treated as quiz questions.
        if (canAdvance) {
            quizMode = true;
            showNextQuestion();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void playAudio(String voiceUrl) {

    }

    @Override
    public void showText(String text) {

    }

    @Override
    public void onHighlight(HighlightData data) {

    }

    public final void showNextQuestion() {
        // With 3 questions the indexes run 0 to 2; a call while on index 2 goes to finishQuiz
        // instead.
        if (currentIndex < questionList.size() - 1) {

            ++currentIndex;
            if (currentIndex > maxIndex) maxIndex = currentIndex;

            // Move the page indicator to the current question
            PageIndicatorQuizView indicator = binding.pageIndicator;
            // The indicator's fields are written directly, and its display is refreshed only when
            // its index differs from the new one.
            if (indicator.currentIndex != currentIndex) {
                if (currentIndex >= maxIndex) {
                    indicator.highlightedIndex = currentIndex;
                }
                // Shows the furthest question reached over the page total, for example "3/5" when
                // maxIndex is 2 and maxPageIndex is 4.
                indicator.questionCountText.setText(String.format(Locale.getDefault(), "%s/%s",
                        maxIndex + 1, indicator.maxPageIndex + 1));
                indicator.currentIndex = currentIndex;
                indicator.updateIndicators();
            }


            // When a question view is already shown, this branch only starts its animation and
            // does not call loadCurrentQuestion; the ViewAnimationListener gets the animation
            // callbacks.
            if (binding.container.getChildCount() > 0) {
                int endAnim = isEntering ? R.anim.enter : R.anim.exit;
                Animation anim = AnimationUtils.loadAnimation(activity, endAnim);
                anim.setDuration(500);
                anim.setAnimationListener(new ViewAnimationListener(this));
                View viewToAnimate = binding.container.getChildAt(0);
                viewToAnimate.startAnimation(anim);
            } else {
                loadCurrentQuestion();
            }
        } else {
            finishQuiz();
        }
    }

    /**
     * Posts an IndexedBundle with code 25 whose extras carry the score, the passing score and the
     * total question count.
     */
    public final void finishQuiz() {
        cancelTimer();
        IndexedBundle event = new IndexedBundle(25);
        Bundle bundle = new Bundle();
        bundle.putInt("score", score);
        bundle.putInt("passing", passingScore);
        bundle.putInt("total", totalQuestions);
        event.extras = bundle;
        EventBus.getDefault().post(event);

    }

    /**
     * The window is counted from the last accepted tap, because rejected taps do not update
     * lastClickTime: with a tap accepted at 5000 ms, a tap at 5600 is rejected and one at 6000 is
     * accepted.
     */
    public final boolean isClickTooFast() {
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return true;
        else {
            lastClickTime = SystemClock.elapsedRealtime();
            return false;
        }
    }

    @Override
    public void onWrongAnswer(String explanation) {
        // A rejected tap shows no result and leaves canAdvance unchanged.
        if (isClickTooFast()) return;
        ((QuizActivity) activity).showResult(AnswerResult.WRONG, explanation, quizMode, view -> onFinished());
        // In quiz mode a wrong answer still lets onFinished move on; outside it, the question
        // stays.
        canAdvance = quizMode;
    }

    @Override
    public void onCorrectAnswer(String explanation) {

        if (isClickTooFast()) return;
        // Practice answers outside quiz mode do not count toward the score.
        if (quizMode) score++;
        ((QuizActivity) activity).showResult(AnswerResult.CORRECT, explanation, quizMode, view -> onFinished());
        canAdvance = true;

    }

    /**
     * Stops the indicator's 12-minute timer, so it cannot finish a quiz that has ended or was left.
     */
    public final void cancelTimer() {
        // binding is null until onCreateView has run, so this check lets onDestroy call
        // cancelTimer even when no view was made.
        if (binding != null && binding.pageIndicator.countDownTimer != null) {
            binding.pageIndicator.countDownTimer.cancel();
        }
    }

    public void goBack() {
        activity.onBackPressed();
    }

    public final void loadCurrentQuestion() {
        // The previous view is removed first, so an empty list or a null entry leaves the
        // container empty.
        binding.container.removeAllViews();
        if (questionList == null || questionList.size() <= 0) return;
        // currentIndex is kept within the list by showNextQuestion, which is the only place shown
        // here that raises it.
        InteractionContentData question = questionList.get(currentIndex);
        if (question == null) return;
        // Cases are the ordinals of InteractionType
        switch (InteractionType.fromType(question.getType()).ordinal()) {
            // This view is added directly rather than through addInteractionView, so it gets no
            // answer listener and no quiz flag.
            case 8:
                CodeOutputComponent codeOutputView = new CodeOutputComponent(activity);
                InfoContentData infoContentData = new InfoContentData();
                infoContentData.setType(question.getType());
                infoContentData.setCode(question.getCode());
                infoContentData.setContent(question.getContent());
                infoContentData.setOutput(question.getOutput());
                codeOutputView.setLanguage(language);
                codeOutputView.showOutput(language, infoContentData);
                binding.container.addView(codeOutputView);
                break;
            case 0:
                // The intro view reports to this fragment as its InfoEventListener, whose
                // onFinished advances the quiz.
                QuestionIntroView introView = new QuestionIntroView(activity);
                introView.setInfoEventListener(this);
                introView.bindQuestions(language, question.getComponentData());
                binding.container.addView(introView);
                break;
            // Two InteractionType ordinals, single and multi select, share the MCQ view.
            case 5:
            case 6:
                McqInteractionView mcqView = new McqInteractionView(activity);
                mcqView.setLanguage(language);
                mcqView.bindData(language, question);
                addInteractionView(mcqView);
                break;
            case 3:
                TrueFalseInteractionView trueFalseInteractionView = new TrueFalseInteractionView(activity);
                trueFalseInteractionView.setLanguage(language);
                trueFalseInteractionView.bindData(question);
                addInteractionView(trueFalseInteractionView);
                break;
            case 4:
                MatchInteractionView matchView = new MatchInteractionView(activity);
                matchView.setLanguage(language);
                matchView.bindData(language, question);
                addInteractionView(matchView);
                break;
            case 7:
                RearrangeInteractionView rearrangeView = new RearrangeInteractionView(activity);
                rearrangeView.setLanguage(language);
                rearrangeView.bindData(language, question);
                addInteractionView(rearrangeView);
                break;
            case 1:
                // Only the exact type "FILL" gets the typed blank view; every other fib type gets
                // the options view.
                if (question.getFibType().equals("FILL")) {
                    FillBlankView fillBlankView = new FillBlankView(activity);
                    fillBlankView.bindData(language, question);
                    addInteractionView(fillBlankView);
                } else {
                    FillBlankOptionsView fillBlankOptionsView = new FillBlankOptionsView(activity);
                    fillBlankOptionsView.bindData(language, question);
                    addInteractionView(fillBlankOptionsView);

                }

                break;
            case 2:
                FillBlankRunView fillBlankRunView = new FillBlankRunView(activity);
                fillBlankRunView.setLanguage(language);
                fillBlankRunView.bindData(language, question);
                addInteractionView(fillBlankRunView);
                break;
            // Any other type goes straight to a correct-result display whose tap calls onFinished,
            // without adding to the score.
            default:
                ((QuizActivity) activity).showResult(AnswerResult.CORRECT, "text", quizMode, v -> onFinished());
        }
    }


}

/*
 * Shows one subtopic's content one item at a time (info screens, practice content or quiz items)
 * and reports when the list is used up. initViews loads the subtopic from Realm using the fragment
 * arguments, sets up the page indicator and shows the first item. After that, each next* method
 * advances currentIndex, and animateAndShow plays an animation on the old view before
 * showCurrentContent builds the view for the new index. Interaction views report answers through
 * the listener callbacks, which show a result and call onFinished; onFinished moves on only while
 * canContinue is true. At the end of the list an IndexedBundle event is posted on EventBus, and
 * scored quizzes attach their totals to it.
 */
package app.course.quiz;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.databinding.DataBindingUtil;

import com.torlania.java.custom.view.PageIndicatorView;
import com.torlania.java.models.ModelProgress;
import com.torlania.java.models.course.HighlightData;
import com.torlania.java.models.course.InfoContentData;
import com.torlania.java.models.course.InteractionContentData;
import com.torlania.java.models.course.ModelScreensContent;
import com.torlania.java.models.course.ModelSubtopic;
import com.torlania.java.models.language.ModelLanguage;
import com.torlania.java.modules.course.CourseActivity;
import com.torlania.java.modules.course.FullScreenVideoContentActivity;
import com.torlania.java.modules.course.RatingActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import cpp.programming.R;

import com.bumptech.glide.request.RequestOptions;
import app.base.BaseFragment;
import app.model.IndexedBundle;
import app.util.CustomTabHelper;
import app.util.PrefsStore;
import app.util.CustomTabFallback;
import app.ui.base.ContentType;
import app.course.component.CodeIncrementComponent;
import app.course.component.CodeOutputComponent;
import app.course.component.QuestionIntroView;
import app.course.component.InfoContentView;
import app.info.model.InfoContentType;
import app.info.model.InfoEventListener;
import app.interaction.components.FillBlankView;
import app.interaction.components.FillBlankOptionsView;
import app.interaction.components.FillBlankRunView;
import app.interaction.components.MatchInteractionView;
import app.interaction.components.McqInteractionView;
import app.interaction.components.RearrangeInteractionView;
import app.interaction.components.TrueFalseInteractionView;
import app.interaction.components.common.BaseInteractionView;
import app.interaction.components.common.InteractionType;
import app.interaction.components.common.InteractionListener;
import app.interaction.components.common.AnswerResult;

import app.databinding.FragmentCourseLearnBinding;

import app.data.realm.CourseRepository;
import app.data.realm.LanguageRepository;
import app.data.realm.ProgressRepository;

import io.realm.Realm;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;

public class CourseLearnFragment  extends BaseFragment
        implements InfoEventListener, InteractionListener, PageIndicatorView.OnIndicatorEventListener {
    /**
     * Read from the arguments and passed to every component's bind or show call.
     */
    public String language = null;

    public CourseRepository subtopicRepo;
    public ProgressRepository progressRepo;

    public ModelSubtopic subtopic;

    /**
     * Also read from the arguments: topicUriKey selects the subtopic, and saveProgress stores both
     * keys.
     */
    public String courseUriKey, topicUriKey;

    public FragmentCourseLearnBinding binding;
    /**
     * Chooses R.anim.enter when true and R.anim.exit otherwise; the animation listener resets it
     * to false.
     */
    public boolean entering = false;
    /**
     * True from the start to the end of the outgoing animation in animateAndShow.
     */
    public boolean animating = false;

    /**
     * Index into whichever content list is active. -1 means nothing has been shown yet; each next*
     * method increments it before showing, so the first item is 0.
     */
    public int currentIndex = -1;
    /**
     * Highest index reached so far, passed with currentIndex to the page indicator.
     */
    public int maxIndex = -1;

    /**
     * Null until the first releasePlayer call; after that it always holds a fresh, unprepared
     * player until onDestroy clears it.
     */
    public MediaPlayer mediaPlayer;

    /**
     * True only for quiz subtopics. Interaction views and result dialogs receive it; it controls
     * scoring and whether a wrong answer still lets the user move on.
     */
    public boolean quizMode = false;
    /**
     * The gate that onFinished checks before it advances to the next item.
     */
    public boolean canContinue = false;
    /**
     * In quiz mode, score grows by eachQuestionScore for each correct answer. With 5 questions
     * worth 10 each, the completion event reports a total of 50.
     */
    public int passingScore = 0;
    public int eachQuestionScore = 0;
    public int score = 0;
    public int totalQuestions = 0;
    /**
     * Time in elapsed-realtime milliseconds of the last call that isDebounced let through.
     */
    public long lastClickTime = 0;
    /**
     * Stays 0 when no pursuing language exists; it keys the progress record and names the audio
     * folder.
     */
    public int languageId = 0;

    @Override
    public void setupToolbar() {
        binding.imageBack.setImageResource(R.drawable.ic_back_light);
        binding.imageBack.setOnClickListener(view -> goBack());
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initViews() {
        // saveProgress depends on this repository, so it must be created before any screen is
        // shown.
        progressRepo = new ProgressRepository(Realm.getDefaultConfiguration());

        LanguageRepository languageRepo = new LanguageRepository(Realm.getDefaultConfiguration());
        ModelLanguage pursuingLanguage = languageRepo.getPursuingLanguage();
        if (pursuingLanguage != null) languageId = pursuingLanguage.getLanguageId();

        binding.pageIndicator.setOnIndicatorEventListener(this);

        if (getArguments() != null) {
            language = getArguments().getString("language");
            courseUriKey = getArguments().getString("courseUriKey");
            topicUriKey = getArguments().getString("topicUriKey");

            subtopicRepo = new CourseRepository(Realm.getDefaultConfiguration());

            // If no subtopic matches topicUriKey, nothing is shown and the page count is never
            // set.
            subtopic = subtopicRepo.findSubtopic(topicUriKey);

            canContinue = true;
            if (subtopic != null) {
                // ContentType ordinals 0, 1 and 2 are handled; any other ordinal shows nothing.
                switch (ContentType.fromCode(subtopic.getType()).ordinal()) {
                    case 0: // screens
                        quizMode = false;
                        // The -1 check means the page count is set only before the first item has
                        // been shown.
                        if (currentIndex == -1)
                            binding.pageIndicator.setPageCount(subtopic.getModelScreensContent().size());
                        nextScreen();
                        break;
                    case 1: // quiz
                        quizMode = true;
                        // The quiz indicator cannot be clicked, so the user cannot skip questions
                        // by tapping pages.
                        binding.pageIndicator.setClickable(false);
                        if (currentIndex == -1) {
                            // The first quiz item is the question intro, so the indicator and
                            // totalQuestions count one fewer than the items: 6 items, 5 questions.
                            binding.pageIndicator.setPageCount(subtopic.getPsQuizContentData().size() - 1);
                            passingScore = subtopic.getPassingScore();
                            eachQuestionScore = subtopic.getEachQuestionScore();
                            totalQuestions = subtopic.getPsQuizContentData().size() - 1;
                        }
                        nextQuizContent();
                        binding.pageIndicator.setShareVisibility(View.GONE);
                        break;
                    case 2: // PS content
                        quizMode = false;
                        if (currentIndex == -1)
                            binding.pageIndicator.setPageCount(subtopic.getPsContentData().size());
                        nextPsContent();
                        binding.pageIndicator.setShareVisibility(View.GONE);
                        break;
                }
            }
        }
    }

    /**
     * Returns true when less than 1000 ms have passed since the last accepted call, and otherwise
     * records the current time. Example: calls at 5000 and 5600 ms; the second is dropped and
     * lastClickTime stays 5000, so a call at 6100 passes. The four listener callbacks share this
     * one clock, so a highlight tap right after an answer is also dropped.
     */
    public final boolean isDebounced() {
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000)
            return true;

        lastClickTime = SystemClock.elapsedRealtime();
        return false;
    }

    /**
     * Advances to the next item for the subtopic's type. Unlike initViews it never touches page
     * counts or scoring.
     */
    public final void startSubtopic() {
        // Called through onFinished; it reopens the gate before advancing, so each later answer
        // has to set canContinue again.
        canContinue = true;
        if (subtopic != null) {
            switch (ContentType.fromCode(subtopic.getType()).ordinal()) {
                case 1: // quiz
                    quizMode = true;
                    nextQuizContent();
                    break;
                case 2: // PS content
                    quizMode = false;
                    nextPsContent();
                    break;
                case 0: // screens
                    quizMode = false;
                    nextScreen();
                    break;
            }
        }
    }

    /**
     * Shows items only while the index is below the last position. With 6 quiz items, indices 0 to
     * 5 are shown, and a call made while at 5 posts the completion event.
     */
    public final void nextQuizContent() {
        // Once the last quiz item has been shown, the event carries the score, the passing score
        // and the points that all the questions give.
        if (currentIndex < subtopic.getPsQuizContentData().size() - 1) {
            currentIndex++;
            if (currentIndex > maxIndex)
                maxIndex = currentIndex;
            binding.pageIndicator.setCurrentPage(currentIndex, maxIndex);
            animateAndShow();
        } else { //Quiz completed
            // Event 25 marks the end of both quizzes and practice content; only the quiz version
            // carries the score extras.
            IndexedBundle event = new IndexedBundle(25);
            Bundle bundle = new Bundle();
            bundle.putInt("score", score);
            bundle.putInt("passing", passingScore);
            bundle.putInt("total", totalQuestions * eachQuestionScore);
            event.extras = bundle;
            org.greenrobot.eventbus.EventBus.getDefault().post(event);
        }
    }

    public final void nextPsContent() {
        // Practice content follows the same advance-or-finish rule, with indicator handling that
        // depends on the index.
        if (currentIndex < subtopic.getPsContentData().size() - 1) {
            currentIndex++;
            if (currentIndex > maxIndex)
                maxIndex = currentIndex;
            // The first practice item hides the page indicator and shows the back arrow; from item
            // 1 onward it is the other way round.
            if (currentIndex == 0) {
                binding.pageIndicator.setVisibility(View.GONE);
                binding.imageBack.setVisibility(View.VISIBLE);
            }
            if (currentIndex == 1) {
                binding.pageIndicator.setVisibility(View.VISIBLE);
                binding.imageBack.setVisibility(View.GONE);
            }
            // The indicator page is updated only past item 0, because the indicator is hidden on
            // item 0.
            if (currentIndex > 0) {
                binding.pageIndicator.setCurrentPage(currentIndex, maxIndex);
            }
            animateAndShow();
        } else {  //PS completed
            org.greenrobot.eventbus.EventBus.getDefault().post(new IndexedBundle(25));
        }
    }

    /**
     * At the end of the screens, a non-empty youtubeUriKey argument opens the full-screen video
     * first. Otherwise event 24 is posted at once; after the video, onActivityResult posts it
     * instead.
     */
    public final void nextScreen() {
        if (currentIndex < subtopic.getModelScreensContent().size() - 1) {
            currentIndex++;
            if (currentIndex > maxIndex)
                maxIndex = currentIndex;
            binding.pageIndicator.setCurrentPage(currentIndex, maxIndex);
            animateAndShow();
        } else {
            // The "" default makes a missing key count as empty.
            if (getArguments() != null && !TextUtils.isEmpty(getArguments().getString("youtubeUriKey", ""))) {
                Intent intent = new Intent(activity,
                        FullScreenVideoContentActivity.class);
                intent.putExtra("youtubeUriKey", getArguments().getString("youtubeUriKey"));
                intent.putExtra("videoUriKey", getArguments().getString("videoUriKey"));
                intent.putExtra("currTitle", getArguments().getString("currTitle"));
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // Request code 301 is what onActivityResult matches to post event 24 when the
                // video returns RESULT_OK.
                startActivityForResult(intent, 301);
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.hold);
            } else
                org.greenrobot.eventbus.EventBus.getDefault().post(new IndexedBundle(24));
        }
    }

    /**
     * When a view is on screen, a 500 ms animation runs on child 0 and the next item is built only
     * when it ends, so the old view stays visible during the animation. With an empty container,
     * the item is built at once.
     */
    public final void animateAndShow() {
        if (binding.layoutContent.getChildCount() > 0) {
            Animation anim = AnimationUtils.loadAnimation(activity, entering ? R.anim.enter : R.anim.exit);
            anim.setDuration(500);
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    animating = false;
                    entering = false;
                    showCurrentContent();
                }

                @Override
                public void onAnimationStart(Animation animation) {
                    animating = true;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            binding.layoutContent.getChildAt(0).startAnimation(anim);
        } else
            showCurrentContent();
    }

    public final void showCurrentContent() {
        // Clears the container, so each call leaves exactly the view for the current item, or
        // nothing.
        binding.layoutContent.removeAllViews();

        // The list is chosen by which one is non-empty, in the order screens, practice content,
        // quiz, and not by subtopic type. currentIndex must be in range for the list chosen.
        if (subtopic.getModelScreensContent() != null && subtopic.getModelScreensContent().size() > 0) {
            ModelScreensContent screen = subtopic.getModelScreensContent().get(currentIndex);
            if (screen != null) {
                if (screen.getInfoContentData() != null && screen.getInfoContentData().size() > 0) {
                    // Only the first info entry decides which component is used for the screen.
                    InfoContentData infoContentData = screen.getInfoContentData().get(0);
                    if (infoContentData != null) {
                        // Progress is saved for info and interaction screens, but never for
                        // practice or quiz items.
                        saveProgress(screen.getUriKey());
                        switch (InfoContentType.fromLabel(infoContentData.getType()).ordinal()) {
                            // These cases use InfoContentType ordinals. Case 10 adds nothing.
                            case 8:
                                CodeOutputComponent codeOutputComponent = new CodeOutputComponent(activity);
                                codeOutputComponent.setInfoEventListener(this);
                                codeOutputComponent.showOutput(language, infoContentData);
                                binding.layoutContent.addView(codeOutputComponent);
                                break;
                            case 9:
                                CodeIncrementComponent codeComponent = new CodeIncrementComponent(activity);
                                codeComponent.setInfoEventListener(this);
                                codeComponent.showCode(language, infoContentData);
                                binding.layoutContent.addView(codeComponent);
                                break;
                            case 10:
                                break;
                            default:
                                InfoContentView infoContentView = new InfoContentView(activity);
                                infoContentView.setInfoEventListener(this);
                                infoContentView.bindData(language, screen);
                                binding.layoutContent.addView(infoContentView);
                                break;
                        }
                        // Info screens can be shared; the share control is hidden again for
                        // interaction screens.
                        binding.pageIndicator.setShareVisibility(View.VISIBLE);
                    }
                } else if (screen.getInteractionContentData() != null) {
                    saveProgress(screen.getUriKey());

                    InteractionType interactionType = InteractionType.fromType(screen.getInteractionContentData()
                            .getType());

                    showInteractionContent(screen.getInteractionContentData(), interactionType);
                    binding.pageIndicator.setShareVisibility(View.GONE);
                }
            }
        } else if (subtopic.getPsContentData() != null && subtopic.getPsContentData().size() > 0) {
            // The practice and quiz branches leave share visibility unchanged; the next* methods
            // set it when they start.
            InteractionContentData contentData = subtopic.getPsContentData().get(currentIndex);
            if (contentData != null) {
                showInteractionContent(contentData, InteractionType.fromType(contentData.getType()));
            }
        } else if (subtopic.getPsQuizContentData() != null && subtopic.getPsQuizContentData().size() > 0) {
            InteractionContentData contentData = subtopic.getPsQuizContentData().get(currentIndex);
            if (contentData != null) {
                showInteractionContent(contentData, InteractionType.fromType(contentData.getType()));
            }
        }
    }

    /**
     * Shows the WRONG result, whose listener calls onFinished. canContinue then takes the value of
     * quizMode: in a quiz a wrong answer still moves on, but elsewhere the item stays until a
     * correct answer or onContinue opens the gate.
     */
    @Override
    public void onWrongAnswer(String explanation) {
        if (isDebounced()) return;

        ((CourseActivity) activity).showAnswerResult(AnswerResult.WRONG, explanation,
                quizMode, v -> onFinished());
        canContinue = quizMode;
    }

    @Override
    public void onCorrectAnswer(String explanation) {
        if (isDebounced()) return;

        // Points are added only in quiz mode. Example: eachQuestionScore 10 and three correct
        // answers give a score of 30.
        if (quizMode)
            score += eachQuestionScore;
        ((CourseActivity) activity).showAnswerResult(AnswerResult.CORRECT, explanation,
                quizMode, v -> onFinished());
        canContinue = true;
    }

    /**
     * Fills the highlight bottom sheet. The title, description and image are each hidden when
     * empty. The sheet is then expanded over an enabled blur. A null highlightData does nothing,
     * although the call still counts for the debounce.
     */
    @Override
    public void onHighlight(HighlightData highlightData) {
        if (isDebounced()) return;

        CourseActivity courseActivity = (CourseActivity) activity;
        if (highlightData != null) {
            if (!TextUtils.isEmpty(highlightData.getKeyTitle())) {
                courseActivity.binding.layoutHighlight.textTitle.setVisibility(View.VISIBLE);
                courseActivity.binding.layoutHighlight.textTitle.setText(highlightData.getKeyTitle());
            } else {
                courseActivity.binding.layoutHighlight.textTitle.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(highlightData.getData())) {
                courseActivity.binding.layoutHighlight.textDescription.setVisibility(View.VISIBLE);
                courseActivity.binding.layoutHighlight.textDescription.setText(highlightData.getData());
            } else {
                courseActivity.binding.layoutHighlight.textDescription.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(highlightData.getImage())) {
                courseActivity.binding.layoutHighlight.imageHighlight.setVisibility(View.VISIBLE);
                // The launcher icon shows while the image loads and if loading fails.
                RequestOptions options = new RequestOptions().placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher);
                app.common.GlideApp.with(courseActivity).applyDefaultRequestOptions(options).asBitmap().load(highlightData.getImage())
                        .into(courseActivity.binding.layoutHighlight.imageHighlight);
            } else {
                courseActivity.binding.layoutHighlight.imageHighlight.setVisibility(View.GONE);
            }
            // The BottomSheetBehavior is created once and cached on the activity for later
            // highlights.
            if (courseActivity.bottomSheetBehavior == null) {
                courseActivity.bottomSheetBehavior =
                        BottomSheetBehavior.from(courseActivity.binding.layoutHighlight.layoutSheet);
            }
            courseActivity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            courseActivity.binding.blurView.setBlurEnabled(true);
            courseActivity.bottomSheetBehavior.addBottomSheetCallback(new HiddenStateCallback(courseActivity));
            courseActivity.binding.layoutHighlight.buttonClose
                    .setOnClickListener(view -> courseActivity.closeHighlight(view));
        }
    }

    /**
     * Opens the URL in a Custom Tab; a CustomTabFallback is passed for the case where no tab can
     * be opened.
     */
    @Override
    public void showText(String url) {
        if (isDebounced()) return;

        CourseActivity courseActivity = (CourseActivity) activity;
        CustomTabHelper.openCustomTab(courseActivity, new CustomTabsIntent.Builder().build(), Uri.parse(url),
                new CustomTabFallback());
    }

    /**
     * Plays audio only when the TTS preference is on. Any exception, including an IOException from
     * playAudioFile, is printed and swallowed.
     */
    @Override
    public void playAudio(String audioUrl) {
        try {
            if (PrefsStore.isTtsEnabled())
                playAudioFile(audioUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The file name is the last path segment, decoded twice. Example: languageId 3, subtopic key
     * "loops", URL ending "/intro%20one.mp3" gives "intro one.mp3" in externalFilesDir/3/loops. If
     * that file does not exist, nothing plays.
     */
    public final void playAudioFile(String contentUrl) throws IOException {
        if (!TextUtils.isEmpty(contentUrl)) {
            String contentDir = languageId + File.separator + subtopic.getUriKey();

            String tempFileNameUrlDecoded = URLDecoder.decode(
                    contentUrl.substring(contentUrl.lastIndexOf('/') + 1), "UTF-8");
            File file = new File(activity.getExternalFilesDir(null),
                    new StringBuilder(contentDir).append(File.separator)
                            .append(Uri.decode(tempFileNameUrlDecoded)).toString());
            if (file.exists()) {
                // The current playback is stopped and a new player is made, so the non-null check
                // below always passes. prepareAsync's prepared listener then starts playback.
                releasePlayer();
                if (mediaPlayer != null) {
                    mediaPlayer.setDataSource(file.getAbsolutePath());
                    mediaPlayer.prepareAsync();
                }
            }
        }
    }

    /**
     * Stops and releases any current player, then always creates a fresh one. That way onPause and
     * onDestroy both cut off audio that is playing.
     */
    public final void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        preparePlayer();
    }

    /**
     * When playback completes, the player releases itself and is replaced. Because the error
     * listener returns false, MediaPlayer also calls the completion listener after an error, so a
     * failed player is replaced as well.
     */
    public final void preparePlayer() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(mp -> {
            mp.release();
            preparePlayer();
        });
        mediaPlayer.setOnPreparedListener(MediaPlayer::start);
        mediaPlayer.setOnErrorListener((mp, what, extra) -> false);
    }

    public final void showInteractionContent(InteractionContentData contentData, InteractionType interactionType) {
        // Switches on the InteractionType ordinal; ordinals 5 and 6 both use the MCQ view.
        switch (interactionType.ordinal()) {
            case 0:
                // The question intro uses the info listener, so its continue action reaches
                // onContinue, not the answer callbacks.
                QuestionIntroView questionIntroComponent = new QuestionIntroView(activity);
                questionIntroComponent.setInfoEventListener(this);
                questionIntroComponent.bindQuestions(language, contentData.getComponentData());
                binding.layoutContent.addView(questionIntroComponent);
                break;
            case 1:
                // Only the exact type "FILL" gets the typed-blank view; every other value uses the
                // options view.
                if (contentData.getFibType().equals("FILL")) {
                    FillBlankView fillBlankView = new FillBlankView(activity);
                    fillBlankView.bindData(language, contentData);
                    addInteractionView(fillBlankView);
                } else {
                    FillBlankOptionsView fillBlankOptionsView = new FillBlankOptionsView(activity);
                    fillBlankOptionsView.bindData(language, contentData);
                    addInteractionView(fillBlankOptionsView);
                }
                break;
            case 2:
                FillBlankRunView fillBlankRunView = new FillBlankRunView(activity);
                fillBlankRunView.setLanguage(language);
                fillBlankRunView.bindData(language, contentData);
                addInteractionView(fillBlankRunView);
                break;
            case 5:
            case 6:
                McqInteractionView mcqInteractionView = new McqInteractionView(activity);
                mcqInteractionView.setLanguage(language);
                mcqInteractionView.bindData(language, contentData);
                addInteractionView(mcqInteractionView);
                break;
            case 4:
                MatchInteractionView matchInteractionView = new MatchInteractionView(activity);
                matchInteractionView.setLanguage(language);
                matchInteractionView.bindData(language, contentData);
                addInteractionView(matchInteractionView);
                break;
            case 3:
                TrueFalseInteractionView trueFalseInteractionView = new TrueFalseInteractionView(activity);
                trueFalseInteractionView.setLanguage(language);
                trueFalseInteractionView.bindData(contentData);
                addInteractionView(trueFalseInteractionView);
                break;
            case 7:
                RearrangeInteractionView rearrangeInteractionView = new RearrangeInteractionView(activity);
                rearrangeInteractionView.setLanguage(language);
                rearrangeInteractionView.bindData(language, contentData);
                addInteractionView(rearrangeInteractionView);
                break;
            case 8:
                CodeOutputComponent codeOutputComponent = new CodeOutputComponent(activity);
                // The interaction fields are copied into an InfoContentData so the code output
                // component can show them; its Continue reaches onFinished.
                InfoContentData componentData = new InfoContentData();
                componentData.setType(contentData.getType());
                componentData.setCode(contentData.getCode());
                componentData.setContent(contentData.getContent());
                componentData.setOutput(contentData.getOutput());
                codeOutputComponent.setInfoEventListener(this);
                codeOutputComponent.setLanguage(language);
                codeOutputComponent.showOutput(language, componentData);
                binding.layoutContent.addView(codeOutputComponent);
                break;
            // Any other type adds no view: it shows a CORRECT result straight away, and its
            // listener advances through onFinished.
            default:
                ((CourseActivity) activity).showAnswerResult(AnswerResult.CORRECT,
                        "text",
                        quizMode, v -> onFinished());
                break;
        }
    }

    /**
     * The listener and quiz flag are set before the view is added, so its answers reach this
     * fragment's callbacks.
     */
    public final void addInteractionView(BaseInteractionView baseInteractionView) {
        baseInteractionView.setInteractionEventListener(this);
        baseInteractionView.setQuiz(quizMode);
        binding.layoutContent.addView(baseInteractionView);
    }

    public void goBack() {
        activity.onBackPressed();
    }

    /**
     * Info components call this: it opens the gate and advances straight away.
     */
    @Override
    public void onContinue() {
        canContinue = true;
        onFinished();
    }

    /**
     * Does nothing while canContinue is false, for example after a wrong answer outside a quiz.
     */
    @Override
    public void onFinished() {
        if (canContinue)
            startSubtopic();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 301 is the video screen started by nextScreen. Event 24 is posted 300 ms later through a
        // Handler on the current thread's looper.
        if (requestCode == 301) {
            if (resultCode == Activity.RESULT_OK) {
                final Handler handler = new Handler();
                handler.postDelayed(() -> org.greenrobot.eventbus.EventBus.getDefault().post(new IndexedBundle(24)),
                        300);
            }
        } else if (requestCode == 201) {
            if (!PrefsStore.isRated()) {
                startActivity(RatingActivity.getStartIntent(activity, "CourseShare"));
            }
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // setupToolbar and initViews use this binding.
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_course_learn, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops and releases any current player.
        releasePlayer();
        // releasePlayer leaves a fresh player, which nothing plays once the screen is gone.
        mediaPlayer.release();
        mediaPlayer = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Replacing the player here stops any audio when the fragment leaves the foreground.
        releasePlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reread on each resume so the mic state follows changes made while the fragment was
        // paused.
        boolean ttsEnabled = PrefsStore.isTtsEnabled();
        binding.pageIndicator.setMicEnabled(ttsEnabled);
    }

    /**
     * Writes progress only while the subtopic is being learned and not yet visited. The existing
     * record for languageId is updated, or a new one is inserted if none exists; both happen
     * inside a Realm transaction.
     */
    public final void saveProgress(String contentUri) {
        if (subtopic != null) {
            if (!subtopic.isVisited() && subtopic.isLearning()) {
                ModelProgress progress = progressRepo.getProgressByLanguage(languageId);
                if (progress != null) {
                    progress.setCourseUri(courseUriKey);
                    progress.setSubtopicUri(topicUriKey);
                    progress.setContentUri(contentUri);
                    progressRepo.openRealm().executeTransaction(realm -> ProgressRepository.updateProgress(progress, realm));
                } else {
                    ModelProgress newProgress = new ModelProgress();
                    newProgress.setLanguageId(languageId);
                    newProgress.setCourseUri(courseUriKey);
                    newProgress.setSubtopicUri(topicUriKey);
                    newProgress.setContentUri(contentUri);
                    progressRepo.openRealm().executeTransaction(realm -> ProgressRepository.insertProgress(newProgress, realm));
                }
            }
        }
    }
}

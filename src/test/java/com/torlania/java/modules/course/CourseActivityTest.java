/*
 * Exercises the course player under Robolectric against the local test backend. The setup goes
 * from the home screen through the get-started screen to the language download service, which
 * fills Realm with the Java course data; the certificate tests reuse it. Each test opens
 * CourseActivity on one subtopic with the extras the index sends. It drives the learn fragment
 * with helpers that find the shown content view, tap past the one-second tap guard, move on with
 * Next or Continue and close the answer sheet after checking its verdict. The main looper and its
 * clock are advanced by hand, so taps and waits must keep their order.
 */
package com.torlania.java.modules.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import android.app.Activity;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.Spanned;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsService;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.torlania.java.Waits;
import com.torlania.java.custom.view.PageIndicatorView;
import com.torlania.java.models.course.HighlightData;
import com.torlania.java.models.language.ModelLanguage;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;

import app.data.realm.LanguageRepository;
import app.info.view.span.HighlightSpan;
import app.util.PrefsStore;
import com.torlania.java.modules.getstarted.GetStartedActivity;
import com.torlania.java.modules.home.MainActivity;
import com.torlania.java.modules.language.LanguageDataDownloadService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import android.widget.ImageView;
import android.widget.TextView;

import com.torlania.java.components.common.views.OutputView;
import com.torlania.java.components.common.views.codehighlighter.CodeHighlighterEditText;
import com.torlania.java.components.info.common.views.multiHighlightText.MultiHighLightTextView;
import com.torlania.java.components.interaction.common.views.MatchView;
import com.torlania.java.components.interaction.common.views.RearrangeAnswerView;

import com.torlania.java.models.ModelProgress;

import app.course.component.CodeIncrementComponent;
import app.data.realm.CourseRepository;
import app.data.realm.ProgressRepository;
import io.realm.Realm;
import app.course.component.CodeOutputComponent;
import app.course.component.InfoContentView;
import app.course.quiz.CourseCompletionFragment;
import app.course.quiz.CourseLearnFragment;
import app.course.quiz.QuizCompletionFragment;
import app.info.view.MultiHighlightLayout;
import app.info.view.list.CodeRow;
import app.interaction.components.FillBlankOptionsView;
import app.interaction.components.FillBlankRunView;
import app.interaction.components.FillBlankView;
import app.interaction.components.MatchInteractionView;
import app.interaction.components.McqInteractionView;
import app.interaction.components.RearrangeInteractionView;
import app.interaction.components.TrueFalseInteractionView;
import backend.BackendServer;
import cpp.programming.R;

@RunWith(RobolectricTestRunner.class)
public class CourseActivityTest {

    /**
     * Public so the certificate tests can call it directly; here JUnit also runs it before each
     * test.
     */
    @Before
    public void downloadJava() throws Exception {
        // Starts the local backend at the app's configured base URL, so the app's API calls reach
        // it.
        BackendServer.start(RuntimeEnvironment.getApplication().getString(R.string.api_base_url));
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Robolectric only records started activities, so the test waits for home to start one and
        // then builds it by hand from that intent.
        Waits.idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        GetStartedActivity started = Robolectric.buildActivity(GetStartedActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        started.binding.btnStart.performClick();
        // The start button starts the download service, which is likewise only recorded and so
        // built and run here.
        Waits.idleUntil(() -> shadowOf(started).peekNextStartedService() != null);
        // startCommand(0, 1) passes no flags and start id 1. The wait ends when the service stops
        // itself, which the tests treat as the end of the download.
        LanguageDataDownloadService service = Robolectric.buildService(LanguageDataDownloadService.class,
                shadowOf(started).getNextStartedService()).create().startCommand(0, 1).get();
        Waits.idleUntil(() -> shadowOf(service).isStoppedBySelf());
    }

    /** Opens a subtopic of a course the way the course index opens it. */
    static CourseActivity open(String course, String subtopic) throws Exception {
        // Same extras the index sends: language 4, the course and subtopic keys, and empty video
        // keys.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseActivity.class)
                .putExtra("languageId", 4).putExtra("courseUriKey", course).putExtra("topicUriKey", subtopic)
                .putExtra("youtubeUriKey", "").putExtra("videoUriKey", "");
        CourseActivity activity = Robolectric.buildActivity(CourseActivity.class, intent).setup().get();
        // Ready once the learn fragment is attached and shows exactly one content view, the first
        // screen of the subtopic.
        Waits.idleUntil(() -> player(activity) != null && player(activity).binding.layoutContent.getChildCount() == 1);
        return activity;
    }

    static CourseLearnFragment player(CourseActivity activity) {
        // Casts whatever fills the layout container to the learn fragment; the result is null
        // while the container is empty.
        return (CourseLearnFragment) activity.getSupportFragmentManager().findFragmentById(R.id.layoutContainer);
    }

    static View content(CourseActivity activity) {
        // The player shows one screen at a time, as the single child of its content layout.
        return player(activity).binding.layoutContent.getChildAt(0);
    }

    /** Lets more than the one-second tap guard pass, so the next tap counts. */
    static void pause() {
        // idleMainLooper with a duration also moves the fake clock, so 1100 ms clears the
        // one-second guard without any real waiting.
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
    }

    /** Taps a view once the tap guards allow it, and lets what it starts run. */
    static void tap(View view) {
        pause();
        view.performClick();
        // The 100 ms idle lets the click's posted work and short delays run before the caller
        // checks views.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    /** Taps Next (or Continue) on the shown item and waits for the player to show the following one. */
    static void next(CourseActivity activity, int buttonId) throws Exception {
        // Kept so that the wait below can tell when a new child has replaced this screen.
        View shown = content(activity);
        tap(shown.findViewById(buttonId));
        // The null check also ends the wait when the container has been emptied.
        Waits.idleUntil(() -> player(activity) == null || content(activity) != shown);
    }

    /** Closes the answer sheet after checking that it tells the expected result. */
    static void closeSheet(CourseActivity activity, boolean correct) throws Exception {
        // The sheet appears after the check has run, so the wait needs both the dialog field and
        // its showing state.
        Waits.idleUntil(() -> activity.resultDialog != null && activity.resultDialog.isShowing());
        // The verdict text is looked up from the sheet's root view.
        View sheet = activity.resultDialog.findViewById(R.id.buttonContinue).getRootView();
        assertEquals(activity.getString(correct ? R.string.answer_correct : R.string.answer_wrong),
                text(sheet, R.id.textResult));
        // Continue on the sheet goes through the tap guard like any other button.
        tap(activity.resultDialog.findViewById(R.id.buttonContinue));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void screensShowEachInfoTypeAndContinueLeadsToTheEnd() throws Exception {
        CourseActivity activity = open("java_intro", "java_intro_first");
        // Code with output: Run shows the output, then Continue moves on.
        assertTrue(content(activity) instanceof CodeOutputComponent);
        // The first screen of this subtopic is code with output, and Run must show that same text.
        assertTrue(text(content(activity), R.id.text_code).contains("Hello, World!"));
        tap(content(activity).findViewById(R.id.button_result));
        assertEquals("Hello, World!", text(content(activity), R.id.output_view));
        next(activity, R.id.button_continue);

        // Header, code, output and text come one display order at a time.
        InfoContentView info = (InfoContentView) content(activity);
        // Only the first display order, the header, is shown until Continue is tapped.
        assertEquals(1, info.contentLayout.getChildCount());
        assertEquals("Printing text", ((TextView) info.contentLayout.getChildAt(0)).getText().toString());
        // Each Continue adds the next part at the next child index: code at 1, output at 2, text
        // at 3.
        tap(info.continueButton);
        assertTrue(info.contentLayout.getChildAt(1) instanceof CodeHighlighterEditText);
        tap(info.continueButton);
        assertEquals("Java\n3", ((OutputView) info.contentLayout.getChildAt(2)).getText().toString());
        tap(info.continueButton);
        assertTrue(info.contentLayout.getChildAt(3) instanceof MultiHighLightTextView);
        assertEquals(View.VISIBLE, info.nextButton.getVisibility());
        next(activity, R.id.button_next);

        // Incremental code: each tap shows the next part, the last one runs the program.
        CodeIncrementComponent increment = (CodeIncrementComponent) content(activity);
        // Four code rows show at start. The first tap makes 5, the second turns the button into
        // Run, and the third runs the program.
        assertEquals(4, visibleRows(increment));
        tap(increment.resultButton);
        assertEquals(5, visibleRows(increment));
        tap(increment.resultButton);
        assertEquals(activity.getString(R.string.action_run), increment.resultButton.getText().toString());
        tap(increment.resultButton);
        assertEquals("Hi Ada", increment.outputView.getText().toString());
        next(activity, R.id.button_continue);

        // A typed blank: a wrong answer keeps the question, the right one moves on.
        FillBlankView blank = (FillBlankView) content(activity);
        // "print" is wrong here, so the sheet says wrong and the same view stays shown.
        blank.blanksView.getEdtAnswerList().get(0).setText("print");
        tap(blank.resultButton);
        closeSheet(activity, false);
        assertEquals(blank, content(activity));
        blank.blanksView.getEdtAnswerList().get(0).setText("println");
        tap(blank.resultButton);
        closeSheet(activity, true);
        // After the right answer the player moves on by itself, so the test waits for the next
        // view type.
        Waits.idleUntil(() -> content(activity) instanceof TrueFalseInteractionView);
        TrueFalseInteractionView trueFalse = (TrueFalseInteractionView) content(activity);
        // leftOption is the answer graded right in this subtopic.
        tap(trueFalse.leftOption);
        tap(trueFalse.resultButton);
        closeSheet(activity, true);

        // The end of the screens shows the completion screen.
        Waits.idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.layoutContainer)
                instanceof CourseCompletionFragment);
    }

    /**
     * Counts the rows whose visible flag is set, giving 4 at start and 5 after one tap in the
     * first test.
     */
    static int visibleRows(CodeIncrementComponent increment) {
        int visible = 0;
        for (CodeRow row : increment.codeIncrementView.codeRows) {
            visible += row.visible ? 1 : 0;
        }
        return visible;
    }

    @Test
    public void listsAndImagesAreRevealedAsTheLearnerGoesOn() throws Exception {
        CourseActivity activity = open("java_intro", "java_intro_what");
        InfoContentView info = (InfoContentView) content(activity);
        tap(info.continueButton);
        // Child 2 is the image block that the first Continue adds. It becomes visible only once
        // loaded, hence the wait.
        ImageView image = info.contentLayout.getChildAt(2).findViewById(R.id.img_main);
        Waits.idleUntil(() -> image.getVisibility() == View.VISIBLE);
        next(activity, R.id.button_next);

        // A bullet list shows one more item on each Continue; after the last, Next appears.
        InfoContentView bullets = (InfoContentView) content(activity);
        tap(bullets.continueButton);
        // After the first Continue the list at child 1 shows only item 0, and each further
        // Continue reveals one more.
        MultiHighlightLayout list = (MultiHighlightLayout) bullets.contentLayout.getChildAt(1);
        assertEquals(View.VISIBLE, list.itemViews.get(0).getVisibility());
        assertEquals(View.GONE, list.itemViews.get(1).getVisibility());
        // Starts at 1 because item 0 is already visible, so a list of n items takes n - 1 more
        // taps before Next shows.
        for (int i = 1; i < list.itemViews.size(); i++) {
            tap(bullets.continueButton);
            assertEquals(View.VISIBLE, list.itemViews.get(i).getVisibility());
        }
        assertEquals(View.VISIBLE, bullets.nextButton.getVisibility());
        next(activity, R.id.button_next);

        // A GIF, then a numbered list.
        InfoContentView numbers = (InfoContentView) content(activity);
        tap(numbers.continueButton);
        // Here the GIF block is child 1 and the numbered list child 2; the first item's number
        // reads "1.".
        ImageView gif = numbers.contentLayout.getChildAt(1).findViewById(R.id.img_main);
        Waits.idleUntil(() -> gif.getVisibility() == View.VISIBLE);
        tap(numbers.continueButton);
        MultiHighlightLayout numbered = (MultiHighlightLayout) numbers.contentLayout.getChildAt(2);
        assertEquals("1.", text(numbered.itemViews.get(0), R.id.text_number));

        // A reached page opens again from the page bar; the mic turns narration off.
        PageIndicatorView indicator = player(activity).binding.pageIndicator;
        // The first bar reopens page 0. The wait needs both the index reset and a content view
        // other than the numbered page.
        tap(indicator.barsLayout.getChildAt(0));
        Waits.idleUntil(() -> player(activity).currentIndex == 0 && content(activity) != numbers);
        // The mic button turns narration off, and the setting lands in the stored preferences.
        tap(indicator.micButton);
        assertFalse(PrefsStore.isTtsEnabled());
    }


    /** Shows the quiz item at this index again, as a tap on a reached page does. */
    static void showAgain(CourseActivity activity, int index) throws Exception {
        View shown = content(activity);
        CourseLearnFragment player = player(activity);
        // Set one below the target so that startSubtopic lands on the item at index; for example,
        // showAgain(activity, 2) sets 1.
        player.currentIndex = index - 1;
        player.startSubtopic();
        Waits.idleUntil(() -> content(activity) != shown);
    }

    /** Selects the MCQ options at these positions and checks the answer. */
    static void chooseOptions(CourseActivity activity, int... positions) throws Exception {
        McqInteractionView mcq = (McqInteractionView) content(activity);
        for (int position : positions) {
            // Option rows are RecyclerView holders that exist only once laid out, so each position
            // is awaited before its tap.
            Waits.idleUntil(() -> mcq.answerView.findViewHolderForAdapterPosition(position) != null);
            tap(mcq.answerView.findViewHolderForAdapterPosition(position).itemView);
        }
        // Check is tapped once after all selections, so a multi-select question takes several
        // positions.
        tap(mcq.checkButton);
    }

    /**
     * Pairs come flat as left index then right index: 0, 1, 1, 2, 2, 0 links left 0 to right 1,
     * left 1 to right 2 and left 2 to right 0.
     */
    static void match(CourseActivity activity, int... pairs) {
        MatchView match = ((MatchInteractionView) content(activity)).matchView;
        for (int i = 0; i < pairs.length; i += 2) {
            // The two clicks of a pair go straight through performClick without the pause of
            // tap(); only the check goes through the guard.
            match.lhsViews.get(pairs[i]).performClick();
            match.rhsViews.get(pairs[i + 1]).performClick();
        }
        tap(((MatchInteractionView) content(activity)).checkButton);
    }

    @Test
    public void quizInteractionsAreGradedRightAndWrongAndTheScoreShown() throws Exception {
        CourseActivity activity = open("java_intro", "java_intro_check");
        // The check subtopic opens on an intro screen whose Start button leads to the first
        // question.
        next(activity, R.id.button_start);

        // In a quiz a wrong answer moves on too; each question is then shown again and answered right.
        chooseOptions(activity, 1);
        closeSheet(activity, false);
        // Index 1 is the first question, since the intro screen sits at 0.
        showAgain(activity, 1);
        chooseOptions(activity, 0);
        closeSheet(activity, true);

        // The second question is a multi-select MCQ, and waiting on its type shows that the player
        // has moved on.
        Waits.idleUntil(() -> ((McqInteractionView) content(activity)).data.getType().equals("MCQMS"));
        chooseOptions(activity, 0);
        closeSheet(activity, false);
        showAgain(activity, 2);
        chooseOptions(activity, 0, 1);
        closeSheet(activity, true);

        Waits.idleUntil(() -> content(activity) instanceof MatchInteractionView);
        // This matching is wrong; the retry below links left 0, 1, 2 to right 1, 2, 0.
        match(activity, 0, 0, 1, 2, 2, 1);
        closeSheet(activity, false);
        showAgain(activity, 3);
        match(activity, 0, 1, 1, 2, 2, 0);
        closeSheet(activity, true);

        Waits.idleUntil(() -> content(activity) instanceof RearrangeInteractionView);
        RearrangeInteractionView rearrange = (RearrangeInteractionView) content(activity);
        // Check stays disabled until the order has been changed.
        assertFalse(rearrange.checkButton.isEnabled());
        // Moving item 0 to position 4 gives a wrong order.
        rearrange.rearrangeView.moveItem(0, 4);
        tap(rearrange.checkButton);
        closeSheet(activity, false);
        showAgain(activity, 4);
        RearrangeAnswerView order = ((RearrangeInteractionView) content(activity)).rearrangeView;
        // Two moves give the right order: item 0 to 1, then item 1 to 3.
        order.moveItem(0, 1);
        order.moveItem(1, 3);
        tap(((RearrangeInteractionView) content(activity)).checkButton);
        closeSheet(activity, true);

        Waits.idleUntil(() -> content(activity) instanceof TrueFalseInteractionView);
        tap(((TrueFalseInteractionView) content(activity)).leftOption);
        tap(((TrueFalseInteractionView) content(activity)).resultButton);
        // The true/false item is left wrong and is not shown again.
        closeSheet(activity, false);

        // Four right answers of ten points each pass the mark of 30.
        Waits.idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.layoutContainer)
                instanceof QuizCompletionFragment);
        QuizCompletionFragment result = (QuizCompletionFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.layoutContainer);
        // The score text is filled only after the binding exists, so the wait covers both.
        Waits.idleUntil(() -> result.binding != null && result.binding.textScore.getText().length() > 0);
        // Five questions of ten points give 50 possible. The four retried ones count and the wrong
        // true/false does not, so the score is 40.
        assertEquals(activity.getString(R.string.text_you_scored, 40, 50), result.binding.textScore.getText().toString());
    }

    @Test
    public void practiceBlanksAreFilledByTypingAndByTappingOptions() throws Exception {
        CourseActivity activity = open("java_intro", "java_intro_practice");
        next(activity, R.id.button_start);

        // Run stays off until the blank is filled, then shows the answer text with it.
        FillBlankRunView run = (FillBlankRunView) content(activity);
        // Run is disabled while the blank is empty; setText alone enables it, with no tap.
        assertFalse(run.runButton.isEnabled());
        run.blanksView.getEdtAnswerList().get(0).setText("Ada");
        assertTrue(run.runButton.isEnabled());
        tap(run.runButton);
        assertEquals("Hello, Ada", run.outputView.getText().toString());
        next(activity, R.id.button_continue);
        // The next screen is code with output: Run first, then Continue.
        tap(content(activity).findViewById(R.id.button_result));
        next(activity, R.id.button_continue);

        // A wrong option is marked; right ones fly into the blanks in order.
        FillBlankOptionsView options = (FillBlankOptionsView) content(activity);
        // Lets the options lay out before the first tap.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        View console = options.optionsLayout.getChildAt(3);
        tap(console);
        // Option 3 is wrong, so answerIndex stays 0 and 0 + 2 equals 2.
        assertEquals(2, options.answerIndex + 2);
        // The right option is at child 0 both times; answerIndex goes from 0 to 1 to 2 as the
        // blanks fill.
        tap(options.optionsLayout.getChildAt(0));
        Waits.idleUntil(() -> options.answerIndex == 1);
        tap(options.optionsLayout.getChildAt(0));
        Waits.idleUntil(() -> options.answerIndex == 2);
        assertEquals("System", options.blanksView.getEdtAnswerList().get(0).getText().toString());
        assertEquals("println", options.blanksView.getEdtAnswerList().get(1).getText().toString());
        tap(options.resultButton);
        closeSheet(activity, true);
        Waits.idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.layoutContainer)
                instanceof CourseCompletionFragment);
    }

    @Test
    public void completedSubtopicIsStoredAndItsNextPremiumSubtopicAsksForPro() throws Exception {
        CourseActivity activity = open("java_control", "java_control_if");
        InfoContentView info = (InfoContentView) content(activity);
        // Two Continues reveal the rest of the first screen before Next.
        tap(info.continueButton);
        tap(info.continueButton);
        next(activity, R.id.button_next);
        chooseOptions(activity, 0);
        closeSheet(activity, true);

        Waits.idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.layoutContainer)
                instanceof CourseCompletionFragment);
        CourseCompletionFragment done = (CourseCompletionFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.layoutContainer);
        // Awaited before the titles and Realm are read.
        Waits.idleUntil(() -> done.binding.btnAction.isEnabled());
        assertEquals("If and else", done.binding.tvCurrentTitle.getText().toString());
        assertEquals("Loops", done.binding.tvNextTitle.getText().toString());
        CourseRepository courses = new CourseRepository(Realm.getDefaultConfiguration());
        // Finishing If and else marks it visited and its successor learning, and it moves the
        // language's progress to Loops.
        assertTrue(courses.findSubtopic("java_control_if").isVisited());
        assertTrue(courses.findSubtopic("java_control_loops").isLearning());
        ModelProgress progress = new ProgressRepository(Realm.getDefaultConfiguration()).getProgressByLanguage(4);
        assertEquals("java_control", progress.getCourseUri());
        assertEquals("java_control_loops", progress.getSubtopicUri());

        // Loops needs pro: the index is told which subtopic to offer.
        tap(done.binding.btnAction);
        // The activity finishes itself with result code 1006 and the Loops key, so the index knows
        // which premium subtopic to offer.
        assertTrue(activity.isFinishing());
        assertEquals(1006, shadowOf(activity).getResultCode());
        assertEquals("java_control_loops", shadowOf(activity).getResultIntent().getStringExtra("topicUriKey"));
    }

    @Test
    public void lastSubtopicOfTheLastCourseFinishesTheCourse() throws Exception {
        // Loops opens on a code-with-output screen, so Run and Continue come first.
        CourseActivity activity = open("java_control", "java_control_loops");
        tap(content(activity).findViewById(R.id.button_result));
        next(activity, R.id.button_continue);
        FillBlankRunView run = (FillBlankRunView) content(activity);
        // With 3 in the blank, the output reads "The loop runs 3 times".
        run.blanksView.getEdtAnswerList().get(0).setText("3");
        tap(run.runButton);
        assertEquals("The loop runs 3 times", run.outputView.getText().toString());
        tap(run.continueButton);
        Waits.idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.layoutContainer)
                instanceof CourseCompletionFragment);
        // The course is marked visited separately from the completion screen appearing, hence the
        // second wait.
        Waits.idleUntil(() -> new CourseRepository(Realm.getDefaultConfiguration()).findCourse(4, "java_control").isVisited());

        // Closing tells the index that the subtopic, and with it the whole course, is done.
        activity.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("isFinishAndVisitedTopic", false));
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("finished", false));
    }

    @Test
    public void keyTermsOpenTheSheetLinksACustomTabAndNarrationPlaysTheStoredFile() throws Exception {
        // The narration of the first paragraph, stored where the player looks for it.
        ModelLanguage pursuing = new LanguageRepository(Realm.getDefaultConfiguration()).getPursuingLanguage();
        // The path joins the external files dir, the pursuing language's id (0 when there is
        // none), the subtopic folder and the paragraph's file name.
        File audio = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null),
                (pursuing != null ? pursuing.getLanguageId() : 0) + "/java_intro_what/what is java.mp3");
        audio.getParentFile().mkdirs();
        // An empty file is enough, because ShadowMediaPlayer takes its 1000 ms duration from the
        // registered MediaInfo.
        new FileOutputStream(audio).close();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        // A browser that supports Custom Tabs.
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        // Resolving a plain http VIEW intent to this activity makes the package count as a
        // browser; the service with the Custom Tabs action makes it support tabs.
        packages.addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("http://")), browser);
        ComponentName tabs = new ComponentName("com.example.browser", "Tabs");
        packages.addServiceIfNotPresent(tabs);
        packages.addIntentFilterForService(tabs, new IntentFilter(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION));

        CourseActivity activity = open("java_intro", "java_intro_what");
        CourseLearnFragment player = player(activity);
        // Narration starts on its own when the page opens, and the wait ends once the player is
        // playing.
        Waits.idleUntil(() -> player.mediaPlayer != null && player.mediaPlayer.isPlaying());

        InfoContentView info = (InfoContentView) content(activity);
        MultiHighLightTextView text = (MultiHighLightTextView) info.contentLayout.getChildAt(1);
        // The key terms are HighlightSpans in the paragraph. In this text, index 0 opens the sheet
        // and index 1 is a link.
        HighlightSpan[] terms = ((Spanned) text.getText()).getSpans(0, text.length(), HighlightSpan.class);
        // A term without a picture first: the JVM's sheet after it still shows its picture.
        HighlightData noPicture = new HighlightData();
        noPicture.keyTitle = "Android";
        noPicture.data = "Android apps are written in Java or Kotlin.";
        // pause() clears the tap guard before each highlight, as it does before a tap.
        pause();
        player.onHighlight(noPicture);
        assertEquals(View.GONE, activity.binding.layoutHighlight.imageHighlight.getVisibility());
        tap(activity.binding.layoutHighlight.buttonClose);
        // Closing sets the activity's sheet behavior back to null, which marks the sheet as gone.
        Waits.idleUntil(() -> activity.bottomSheetBehavior == null);
        pause();
        terms[0].onClick(text);
        Waits.idleUntil(() -> activity.bottomSheetBehavior != null
                && activity.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED);
        assertEquals("JVM", activity.binding.layoutHighlight.textTitle.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.layoutHighlight.imageHighlight.getVisibility());
        // The blur behind the sheet is on while the sheet is open and off again after it closes.
        assertTrue(activity.binding.blurView.blurEnabled);
        tap(activity.binding.layoutHighlight.buttonClose);
        Waits.idleUntil(() -> activity.bottomSheetBehavior == null);
        assertFalse(activity.binding.blurView.blurEnabled);

        pause();
        terms[1].onClick(text);
        // A package set on the intent plus a session extra marks a Custom Tab rather than a plain
        // view intent.
        Intent tab = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.example.browser", tab.getPackage());
        assertTrue(tab.hasExtra(CustomTabsIntent.EXTRA_SESSION));
        assertEquals("https://en.wikipedia.org/wiki/General-purpose_programming_language", tab.getDataString());
    }

    @Test
    public void lessonImageOpensFullScreen() throws Exception {
        CourseActivity activity = open("java_intro", "java_intro_what");
        InfoContentView info = (InfoContentView) content(activity);
        tap(info.continueButton);
        ImageView image = info.contentLayout.getChildAt(2).findViewById(R.id.img_main);
        Waits.idleUntil(() -> image.getVisibility() == View.VISIBLE);
        image.performClick();
        Intent full = shadowOf(activity).getNextStartedActivity();
        // The default of true makes a missing extra fail the check.
        assertFalse(full.getBooleanExtra("isGif", true));
        FullScreenViewActivity screen = Robolectric.buildActivity(FullScreenViewActivity.class, full).setup().get();
        // The progress view hides once the full image has loaded.
        Waits.idleUntil(() -> screen.binding.progressView.getVisibility() == View.GONE);
        assertTrue(((ImageView) screen.findViewById(R.id.imageFull)).getDrawable() != null);
    }

    @Test
    public void previewShowsTheLockedLessonThenOffersPro() throws Exception {
        CoursePreviewActivity preview = Robolectric.buildActivity(CoursePreviewActivity.class, CoursePreviewActivity
                .getStartIntent(RuntimeEnvironment.getApplication(), "Java", "If and else", "java_control_if")).setup().get();
        InfoContentView page = (InfoContentView) preview.binding.layoutPageContainer.getChildAt(0);
        // The preview shows all three parts of the locked lesson's page at once, where the player
        // adds them one per Continue.
        assertEquals(3, page.contentLayout.getChildCount());
        preview.findViewById(R.id.buttonPreviewNext).performClick();
        Waits.idleUntil(() -> preview.isLastPageShown);
        // On the last page the same Next button starts the pro screen.
        preview.findViewById(R.id.buttonPreviewNext).performClick();
        assertEquals("com.torlania.java.modules.pro.ProActivityV2",
                shadowOf(preview).getNextStartedActivity().getComponent().getClassName());

        // A page of code with output shows its code and text.
        CoursePreviewActivity loops = Robolectric.buildActivity(CoursePreviewActivity.class, CoursePreviewActivity
                .getStartIntent(RuntimeEnvironment.getApplication(), "Java", "Loops", "java_control_loops")).setup().get();
        CodeOutputComponent code = (CodeOutputComponent) loops.binding.layoutPageContainer.getChildAt(0);
        assertEquals("A for loop repeats its body.", code.contentText.getText().toString());
        assertTrue(code.codeEditor.getText().toString().startsWith("for (int i = 1; i <= 3; i++)"));
    }

    @Test
    public void ratingAndFeedbackReachTheServer() throws Exception {
        // The backend keeps requests from earlier tests, so the count taken first gives the index
        // of the new one.
        int ratings = BackendServer.received(BackendServer.RATING).size();
        RatingActivity rating = Robolectric.buildActivity(RatingActivity.class,
                RatingActivity.getStartIntent(RuntimeEnvironment.getApplication(), "2ndTopic")).setup().get();
        ((RatingBar) rating.findViewById(R.id.ratingBar)).setRating(4);
        rating.binding.btnSubmit.performClick();
        // isRated turning true is taken as the signal that the rating request went out.
        Waits.idleUntil(() -> PrefsStore.isRated());
        assertEquals(ratings + 1, BackendServer.received(BackendServer.RATING).size());
        assertTrue(BackendServer.received(BackendServer.RATING).get(ratings).toString().contains("4"));

        // The thank-you sheet leads to the feedback form.
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.btnOk).performClick();
        // OK on the thank-you sheet starts the feedback form, which is then built by hand from
        // that intent.
        Intent form = shadowOf(rating).getNextStartedActivity();
        int feedbacks = BackendServer.received(BackendServer.FEEDBACK).size();
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, form).setup().get();
        ((EditText) feedback.findViewById(R.id.editFeedback)).setText("More exercises, please");
        feedback.findViewById(R.id.btnSend).performClick();
        // Sending finishes the feedback activity, and only then is its request checked.
        Waits.idleUntil(feedback::isFinishing);
        assertTrue(BackendServer.received(BackendServer.FEEDBACK).get(feedbacks).toString().contains("More exercises, please"));
    }
}

/*
 * Robolectric tests that drive the Java course screen against a local backend started before each
 * test. openJava goes through the home screen: it marks language 4 as learning, selects it, runs
 * the download service that the selection starts, and builds the course screen from the intent
 * that the home screen then starts. visit writes visited and learning flags straight into Realm,
 * and the tests pause and resume the controller so the screen reads them again. After each test
 * the session singleton and the remote config defaults are cleared, so the next test starts as a
 * guest with no version values.
 */
package com.torlania.java.modules.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlania.java.PhApplication;
import com.torlania.java.Waits;
import com.torlania.java.models.ModelProgress;
import com.torlania.java.models.course.ModelCourse;
import com.torlania.java.models.course.ModelSubtopic;
import com.torlania.java.modules.certificate.CertificateActivity;
import com.torlania.java.modules.home.MainActivity;
import com.torlania.java.modules.language.LanguageDataDownloadService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import com.torlania.java.models.signup.LoginData;
import com.torlania.java.models.signup.LoginResponse;
import com.torlania.java.models.signup.ModelSignUpEmail;

import org.robolectric.shadows.ShadowDialog;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.auth.signup.SessionManager;
import app.course.learn.CourseAdapter;
import app.util.PrefsStore;
import app.course.quiz.LanguageItemClickHandler;
import app.data.realm.LanguageRepository;
import backend.BackendServer;
import cpp.programming.R;
import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h900dp")
public class CourseLearnActivityTest {

    /**
     * Runs before every test, because each helper and screen below calls the backend at the app's
     * configured base URL.
     */
    @Before
    public void startServer() {
        BackendServer.start(RuntimeEnvironment.getApplication().getString(R.string.api_base_url));
    }

    @After
    public void logOut() {
        // Drops the static session so that a login kept by one test does not carry into the next.
        SessionManager.instance = null;
        // Empties the defaults that updateDialogFor sets, so a later test sees no version values
        // from an earlier one.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(new java.util.HashMap<>());
    }

    /** Signs up a new account on the server and keeps its login data, as a login does. */
    static LoginData logIn(String email) throws Exception {
        // Only the email changes between callers, and each calling test passes its own address, so
        // no two sign-ups in a run share one account.
        ModelSignUpEmail body = new ModelSignUpEmail();
        body.setName("Ada");
        body.setEmail(email);
        body.setPassword("secret12");
        // The call is executed in place, so the account exists and its data is in hand before the
        // session is written.
        LoginResponse response = PhApplication.instance.getApi().signUpViaEmail(body).execute().body();
        SessionManager session = SessionManager.getInstance();
        session.loadPreferences();
        session.saveLoginData(response.getData(), null);
        return response.getData();
    }

    /** Java (4) downloaded as a tap on it downloads it; returns the course screen that it opens. */
    static ActivityController<CourseLearnActivity> openJava() throws Exception {
        // setup() runs the home screen through create, start and resume; the first activity it
        // starts is taken off the queue, so the later peek only sees the course screen's intent.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Waits.idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        shadowOf(home).getNextStartedActivity();
        // Uses the home screen's own repository, so the learning mark lands in the store that the
        // selection reads.
        LanguageRepository languages = home.languageViewModel.localSource;
        // Realm only accepts writes inside a transaction.
        languages.openRealm().executeTransaction(realm -> languages.markLanguageLearning(4, realm));
        new LanguageItemClickHandler(home, "Home").onLanguageSelected(4);
        // The selection only queues the download service's intent; the test builds the service
        // from that intent and starts it by hand with start id 1.
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        LanguageDataDownloadService service = Robolectric.buildService(LanguageDataDownloadService.class, request)
                .create().startCommand(0, 1).get();
        // The service stopping itself is taken as the download being done, and only after that
        // does the home screen start the course screen.
        Waits.idleUntil(() -> shadowOf(service).isStoppedBySelf());
        Waits.idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        // Returns the controller rather than the activity, so tests can pause and resume it after
        // changing Realm.
        return Robolectric.buildActivity(CourseLearnActivity.class, shadowOf(home).getNextStartedActivity()).setup();
    }

    /**
     * Returns the course index once at least one row is laid out, so callers can read row views
     * straight away.
     */
    static RecyclerView index(CourseLearnActivity activity) throws Exception {
        RecyclerView list = activity.indexFragment.binding.rvCourseIndex;
        Waits.idleUntil(() -> list.getChildCount() > 0);
        return list;
    }

    /** Marks subtopics of a course visited, and the next one learning, as the player does. */
    static void visit(String courseKey, int visitedCount) {
        // Opens the default Realm, the same store the screen reads.
        Realm realm = Realm.getInstance(Realm.getDefaultConfiguration());
        realm.executeTransaction(r -> {
            ModelCourse course = r.where(ModelCourse.class).equalTo("uriKey", courseKey).findFirst();
            // With visitedCount 2 and four subtopics, indices 0 and 1 become visited, 0 to 2
            // learning, and 3 neither; with 4, all four are both. An unknown key gives a null
            // course and a NullPointerException.
            for (int i = 0; i < course.getModelSubtopics().size(); i++) {
                ModelSubtopic subtopic = course.getModelSubtopics().get(i);
                subtopic.visited = i < visitedCount;
                subtopic.learning = i <= visitedCount;
            }
        });
    }

    /**
     * The progress row for language 4, or null if none has been stored yet.
     */
    static ModelProgress progress() {
        return Realm.getInstance(Realm.getDefaultConfiguration()).where(ModelProgress.class).equalTo("languageId", 4).findFirst();
    }

    @Test
    public void indexListsCoursesWithSubtopicsAndProgressAndResumesAtTheOngoingSubtopic() throws Exception {
        ActivityController<CourseLearnActivity> controller = openJava();
        CourseLearnActivity activity = controller.get();
        RecyclerView list = index(activity);

        // Three courses, the quiz, the certificate and the why-pro rows; learning starts at the first.
        assertEquals(6, list.getAdapter().getItemCount());
        // Row 0 has a view holder here because index() waited for the first rows to be laid out.
        CourseAdapter.CourseViewHolder first = (CourseAdapter.CourseViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals("Introduction to Java", first.binding.textTopicName.getText().toString());
        assertEquals("0 of 4 completed", first.binding.textCompletedCount.getText().toString());
        RecyclerView subtopics = first.binding.recyclerSubtopics;
        // The nested subtopic list fills after its parent row, so the test waits for its four
        // rows.
        Waits.idleUntil(() -> subtopics.getChildCount() == 4);
        assertEquals("0%", activity.binding.tvProgress.getText().toString());
        assertEquals("java_intro_what", progress().getSubtopicUri());
        assertEquals("What is Java?", PhApplication.instance.currentSubtopic.getSubtopicName());

        // Two subtopics done: the index resumes at the third.
        visit("java_intro", 2);
        // Realm was changed behind the screen's back; pausing and resuming lets it read the new
        // flags.
        controller.pause().resume();
        RecyclerView again = index(activity);
        CourseAdapter.CourseViewHolder row = (CourseAdapter.CourseViewHolder) again.findViewHolderForAdapterPosition(0);
        assertEquals("2 of 4 completed", row.binding.textCompletedCount.getText().toString());
        assertEquals("java_intro_practice", progress().getSubtopicUri());
        // The current subtopic is updated after the index reloads, so the test waits instead of
        // asserting at once.
        Waits.idleUntil(() -> "Practice: printing".equals(PhApplication.instance.currentSubtopic.getSubtopicName()));
        // No view is passed; the call opens the player for the ongoing subtopic as a request for a
        // result.
        activity.indexFragment.openCurrentCourse(null);
        Intent opened = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CourseActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("java_intro_practice", opened.getStringExtra("topicUriKey"));

        // The first course done: the second starts, and the progress points at it.
        visit("java_intro", 4);
        controller.pause().resume();
        index(activity);
        // One of the three courses done is a third, which shows as 33%.
        assertEquals("33%", activity.binding.tvProgress.getText().toString());
        assertEquals("java_variables", progress().getCourseUri());
        assertEquals("java_variables_intro", progress().getSubtopicUri());
    }

    /**
     * Rows off screen have no view holder, so the list scrolls to the position and waits for the
     * row to be laid out.
     */
    static RecyclerView.ViewHolder row(RecyclerView list, int position) throws Exception {
        list.scrollToPosition(position);
        Waits.idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Every subtopic done, the index resumed after each course as the player's returns do. */
    static void visitAll(ActivityController<CourseLearnActivity> controller) {
        // The three course keys in index order, each filled with all four subtopics and followed
        // by a resume, as after each return from the player.
        for (String course : new String[]{"java_intro", "java_variables", "java_control"}) {
            visit(course, 4);
            controller.pause().resume();
        }
    }

    /** Opens a subtopic again; the player's result comes back for this request. */
    static Intent reopen(CourseLearnActivity activity) {
        // Opens the first subtopic of the first course with empty strings and 0 for the other
        // arguments, only to get a new request that a result can answer.
        activity.indexFragment.openCourse("java_intro", "java_intro_what", "", "", 0);
        // The returned intent is the one receiveResult must be given, so the result is matched to
        // this request.
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    @Test
    public void subtopicTapOpensThePlayerAndEachResultLeadsOn() throws Exception {
        ActivityController<CourseLearnActivity> controller = openJava();
        CourseLearnActivity activity = controller.get();
        RecyclerView list = index(activity);
        RecyclerView subtopics = ((CourseAdapter.CourseViewHolder) row(list, 0)).binding.recyclerSubtopics;
        Waits.idleUntil(() -> subtopics.getChildCount() == 4);

        // The first subtopic row of the first course.
        subtopics.getChildAt(0).performClick();
        Intent player = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CourseActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(4, player.getIntExtra("languageId", -1));
        assertEquals("java_intro", player.getStringExtra("courseUriKey"));
        assertEquals("java_intro_what", player.getStringExtra("topicUriKey"));

        // A finished subtopic with courses left: the sheet offers to continue the ongoing course.
        shadowOf(activity).receiveResult(player, android.app.Activity.RESULT_OK, new Intent().putExtra("finished", true));
        Waits.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The continue button is expected to open the player again, at the same ongoing subtopic.
        sheet.findViewById(R.id.btnContinueCourse).performClick();
        Intent resumed = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("java_intro_what", resumed.getStringExtra("topicUriKey"));
        // Each request gets its result, as the fragment manager pairs results with requests in order.
        shadowOf(activity).receiveResult(resumed, android.app.Activity.RESULT_CANCELED, null);

        // The second course reached: the rating screen is asked for.
        visit("java_intro", 4);
        // The screen reads the finished first course before the next result comes in.
        controller.pause().resume();
        index(activity);
        // With three courses the second is also the second to last: still one rating screen.
        shadowOf(activity).receiveResult(reopen(activity), android.app.Activity.RESULT_OK, new Intent().putExtra("isFinishAndVisitedTopic", true));
        // Collects the source extra of each rating screen started, so the assertion counts rating
        // screens rather than checking only the first intent.
        java.util.List<String> sources = new java.util.ArrayList<>();
        // Each call takes an intent off the queue, and the loop ends when the queue is empty and
        // the call returns null.
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (RatingActivity.class.getName().equals(started.getComponent().getClassName())) {
                sources.add(started.getStringExtra("source"));
            }
        }
        // Exactly one rating screen, from the "2ndTopic" source.
        assertEquals(java.util.Collections.singletonList("2ndTopic"), sources);

        // A locked subtopic: the unlock sheet, whose preview opens that subtopic's preview.
        shadowOf(activity).receiveResult(reopen(activity), 1006, new Intent().putExtra("currTitle", "Loops").putExtra("topicUriKey", "java_control_loops"));
        // The unlock sheet is a fragment added after the result, so the test waits for it by tag
        // and then for its view.
        Waits.idleUntil(() -> activity.indexFragment.getFragmentManager().findFragmentByTag("UnlockPreviewBottomSheet") != null);
        DialogFragment unlock = (DialogFragment) activity.indexFragment.getFragmentManager().findFragmentByTag("UnlockPreviewBottomSheet");
        Waits.idleUntil(() -> unlock.getView() != null);
        // The header is built from the currTitle extra, "Loops".
        assertEquals("Unlock all courses including Loops", ((TextView) unlock.requireView().findViewById(R.id.tvHeader)).getText().toString());
        unlock.requireView().findViewById(R.id.btnPreview).performClick();
        // The preview is started as a plain activity, not for a result.
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(CoursePreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("Loops", preview.getStringExtra("title"));
        assertEquals("java_control_loops", preview.getStringExtra("key"));

        // Every course visited: a finished subtopic opens the quiz, and a finished quiz ends the course.
        visitAll(controller);
        // Waits for the index to be laid out after the last resume.
        index(activity);
        // With every course visited, a finished subtopic starts the quiz instead of the continue
        // sheet.
        shadowOf(activity).receiveResult(reopen(activity), android.app.Activity.RESULT_OK, new Intent().putExtra("finished", true));
        Intent quiz = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(QuizActivity.class.getName(), quiz.getComponent().getClassName());
        assertEquals(4, quiz.getIntExtra("languageId", -1));
        // A finished quiz finishes the course screen; the check runs at once, with no wait.
        shadowOf(activity).receiveResult(quiz, android.app.Activity.RESULT_OK, new Intent().putExtra("finished", true));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void certificateRowSyncsProgressAndFinishesAndWhyProOpensTheProScreen() throws Exception {
        // The user is logged in before the screen opens, so the phone-number dialog appears and
        // the certificate sync has an account.
        LoginData login = logIn("cert@example.com");
        ActivityController<CourseLearnActivity> controller = openJava();
        CourseLearnActivity activity = controller.get();
        // The dialog that asks a logged-in user for a phone number stays aside here.
        activity.dialog.dismiss();
        // Every course is filled before the certificate row is used.
        visitAll(controller);
        RecyclerView list = index(activity);

        ((CourseAdapter.WhyProViewHolder) row(list, 5)).binding.buttonGetPro.performClick();
        // By the six-row layout, position 5 is the why-pro row and position 4 the certificate row.
        Intent pro = shadowOf(activity).getNextStartedActivity();
        // The pro screen is checked by class name only.
        assertEquals("com.torlania.java.modules.pro.ProActivityV2", pro.getComponent().getClassName());
        assertEquals("ProIllustrationCourse", pro.getStringExtra("source"));

        ((CourseAdapter.CertificateViewHolder) row(list, 4)).binding.buttonCertificate.performClick();
        // The sync is asynchronous, so the test waits for the screen to finish.
        Waits.idleUntil(activity::isFinishing);
        // The backend holds exactly one progress record for this user after the sync.
        assertEquals(1, BackendServer.progress(login.getUserid()).size());
        // The certificate screen is started for language 4 alongside the finish.
        Intent certificate = shadowOf(activity).getNextStartedActivity();
        assertEquals(CertificateActivity.class.getName(), certificate.getComponent().getClassName());
        assertEquals(4, certificate.getIntExtra("languageId", -1));
    }

    @Test
    public void certificateRowFinishesWhenTheSyncIsRefused() throws Exception {
        logIn("cert.refused@example.com");
        ActivityController<CourseLearnActivity> controller = openJava();
        CourseLearnActivity activity = controller.get();
        activity.dialog.dismiss();
        visitAll(controller);
        RecyclerView list = index(activity);
        // The next sync request is answered with 503; the screen is still expected to finish.
        BackendServer.failNext("/progress/sync", 503);
        ((CourseAdapter.CertificateViewHolder) row(list, 4)).binding.buttonCertificate.performClick();
        Waits.idleUntil(activity::isFinishing);
        // The request log shows that the sync was tried and refused.
        assertTrue(BackendServer.requests().contains("POST /progress/sync 503"));
    }

    @Test
    public void certificateRowAsGuestFinishesWithoutSync() throws Exception {
        // No login here: the guest path finishes at once on the tap, which the assertion checks
        // without waiting.
        CourseLearnActivity activity = openJava().get();
        RecyclerView list = index(activity);
        ((CourseAdapter.CertificateViewHolder) row(list, 4)).binding.buttonCertificate.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void descriptionTabShowsTheStoredDescriptions() throws Exception {
        CourseLearnActivity activity = openJava().get();
        // The description tab fills its layout from the stored descriptions; rows 0 and 2 are
        // checked by their text.
        activity.findViewById(R.id.tabDescription).performClick();
        LinearLayout rows = activity.descriptionFragment.layoutMain;
        assertEquals(4, rows.getChildCount());
        assertEquals("Learn Java", ((TextView) rows.getChildAt(0)).getText().toString());
        assertEquals("Variables, types and arithmetic.", ((TextView) rows.getChildAt(2)).getText().toString());
    }

    @Test
    public void phoneNumberIsVerifiedWithTheCodeSentToIt() throws Exception {
        // Logging in first makes the screen show the phone dialog.
        logIn("otp@example.com");
        CourseLearnActivity activity = openJava().get();
        Dialog phoneSheet = activity.dialog;
        assertTrue(phoneSheet.isShowing());
        ((EditText) phoneSheet.findViewById(R.id.etPhone)).setText("9876543210");
        // Sending the code opens a second dialog; the wait is for a showing dialog other than the
        // phone sheet.
        phoneSheet.findViewById(R.id.btnSendOtp).performClick();
        Waits.idleUntil(() -> ShadowDialog.getLatestDialog() != phoneSheet && ShadowDialog.getLatestDialog().isShowing());
        Dialog otpSheet = ShadowDialog.getLatestDialog();
        // The code the backend issued for the number the screen holds.
        String code = BackendServer.otpCode(activity.phoneNumber);
        LinearLayout boxes = otpSheet.findViewById(R.id.container_code);

        // Each digit is raised by one, wrapping 9 to 0, so "4309" becomes "5410" and no box
        // matches.
        StringBuilder wrong = new StringBuilder();
        for (char digit : code.toCharArray()) {
            wrong.append((digit - '0' + 1) % 10);
        }
        type(boxes, wrong.toString());
        otpSheet.findViewById(R.id.btnNext).performClick();
        // The progress view going away is taken as the check having answered.
        Waits.idleUntil(() -> otpSheet.findViewById(R.id.progress_sync).getVisibility() == View.GONE);
        // A wrong code keeps the sheet open and leaves the verified flag unset.
        assertTrue(otpSheet.isShowing());
        assertTrue(!PrefsStore.getPrefs().getBoolean("student.mobile.isVerified", false));

        // The issued code closes both sheets and sets the verified flag.
        type(boxes, code);
        otpSheet.findViewById(R.id.btnNext).performClick();
        Waits.idleUntil(() -> !otpSheet.isShowing());
        assertTrue(!phoneSheet.isShowing());
        assertTrue(PrefsStore.getPrefs().getBoolean("student.mobile.isVerified", false));
    }

    /**
     * One character per box, in order; a code shorter than the number of boxes makes charAt throw.
     */
    static void type(LinearLayout boxes, String code) {
        for (int i = 0; i < boxes.getChildCount(); i++) {
            ((EditText) boxes.getChildAt(i)).setText(String.valueOf(code.charAt(i)));
        }
    }

    /** Opens the course again with the given remote versions; returns the dialog that it shows, if any. */
    static Dialog updateDialogFor(Intent course, int compatible, String recommended) throws Exception {
        // The current version goes in as a string like the recommended one; both keys end in
        // "_cpp" as written.
        java.util.Map<String, Object> versions = new java.util.HashMap<>();
        versions.put("update_current_version_cpp", String.valueOf(compatible));
        versions.put("update_recommended_version_cpp", recommended);
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(versions);
        // Reset so the latest dialog is null unless the new screen shows one.
        ShadowDialog.reset();
        // A new screen from the same intent runs the update check again under the new defaults.
        Robolectric.buildActivity(CourseLearnActivity.class, course).setup();
        Waits.idleUntil(() -> true);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void updateCheckPicksItsDialogFromTheRemoteVersions() throws Exception {
        ActivityController<CourseLearnActivity> controller = openJava();
        // Reuses the intent that opened the course, so each check opens the same course.
        Intent course = controller.getIntent();
        int installed = controller.get().versionCode();

        // If both versions equal the installed one, for example 10 and "10", no dialog is shown.
        assertTrue(updateDialogFor(course, installed, String.valueOf(installed)) == null);

        // Below the current version only: an update that may be put off.
        Dialog optional = updateDialogFor(course, installed + 1, String.valueOf(installed));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.update_recommended),
                ((TextView) optional.findViewById(android.R.id.message)).getText().toString());
        assertTrue(shadowOf(optional).isCancelable());

        // Below the recommended version: the install is no longer supported.
        Dialog required = updateDialogFor(course, installed + 1, String.valueOf(installed + 2));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.update_required),
                ((TextView) required.findViewById(android.R.id.message)).getText().toString());
        assertTrue(!shadowOf(required).isCancelable());
    }
}

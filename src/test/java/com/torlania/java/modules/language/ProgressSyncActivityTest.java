/*
 * Robolectric tests that drive ProgressSyncActivity through three outcomes: progress already on
 * the server is restored into Realm after a login, local progress is uploaded when the server has
 * none, and a failed languages request ends the sync with an error snackbar. Each test works
 * against a freshly created BackendServer account and the shared SessionManager singleton, which
 * is cleared before a login and again after every test. Robolectric only records started services,
 * so each test finds the recorded download or upload intent and runs that service's start command
 * by hand before checking Realm, prefs or the server.
 */
package com.torlania.java.modules.language;

import static com.torlania.java.modules.signup.SignUpScreens.awaitProgressSync;
import static com.torlania.java.modules.signup.SignUpScreens.awaitSnackbar;
import static com.torlania.java.modules.signup.SignUpScreens.click;
import static com.torlania.java.modules.signup.SignUpScreens.newEmail;
import static com.torlania.java.modules.signup.SignUpScreens.screen;
import static com.torlania.java.modules.signup.SignUpScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.torlania.java.PhApplication;
import com.torlania.java.Waits;
import com.torlania.java.models.ModelProgress;
import com.torlania.java.models.course.ModelCourse;
import com.torlania.java.models.course.ModelQuiz;
import com.torlania.java.models.language.ModelLanguage;
import com.torlania.java.models.signup.ModelLogin;
import com.torlania.java.models.progresssync.LanguageItem;
import com.torlania.java.models.progresssync.RequestSyncProgress;
import com.torlania.java.modules.home.MainActivity;
import com.torlania.java.modules.signup.SignUpActivity;
import com.torlania.java.modules.signup.SignUpScreens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.Map;

import app.auth.signup.SessionManager;
import app.data.realm.LanguageRepository;
import app.data.realm.ProgressRepository;
import app.data.realm.QuizRepository;
import app.util.PrefsStore;
import backend.BackendServer;
import cpp.programming.R;
import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class ProgressSyncActivityTest {

    @After
    public void logOut() {
        // Clears the shared session so the next test does not inherit this test's login.
        SessionManager.instance = null;
    }

    @Test
    public void syncAfterLoginRestoresTheServersProgressIntoTheStore() throws Exception {
        // Cleared first so the login performed through the form below is the only session this
        // test sees.
        SessionManager.instance = null;
        ActivityController<SignUpActivity> signUp = SignUpScreens.start();
        String email = newEmail();
        SignUpScreens.createAccount(email, "secret-password");
        // Server-side state for language 4: course 2 "java_variables", subtopic 1
        // "java_variables_intro", pursued, quiz status 2 with score 11; the assertions at the end
        // read these same values back out of Realm.
        LanguageItem java = new LanguageItem();
        java.setLanguageId(4);
        java.setCurrentCourseSequence(2);
        java.setCurrentCourseUri("java_variables");
        java.setCurrentSubtopicSequence(1);
        java.setCurrentSubtopicUri("java_variables_intro");
        java.setLanguagePursuing(1);
        java.setQuizStatus(new LanguageItem.QuizStatus(2, 11));
        RequestSyncProgress progress = new RequestSyncProgress();
        // The userid comes from the backend's record of the new account, so the upload is filed
        // under the user who logs in below.
        progress.setUserId((String) BackendServer.account(email).get("userid"));
        progress.setLanguage(Collections.singletonList(java));
        // Uploaded through the app's own API before logging in, so the server already holds this
        // progress when the login-triggered sync asks for it.
        PhApplication.instance.getApi().syncToServer(progress).execute();

        // Switches to the login form, fills it and submits; awaitProgressSync hands back the
        // intent the login used to open the sync screen.
        click(signUp.get(), R.id.txt_login);
        View form = screen(signUp.get()).requireView();
        type(form, R.id.edt_email, email);
        type(form, R.id.edt_password, "secret-password");
        click(signUp.get(), R.id.btn_start_learning);
        Intent syncIntent = awaitProgressSync(signUp.get());
        // The sign-up activity is torn down before the sync activity is built from its intent, so
        // only one of them is alive.
        signUp.pause().stop().destroy();

        ActivityController<ProgressSyncActivity> controller = Robolectric.buildActivity(ProgressSyncActivity.class, syncIntent).setup();
        ProgressSyncActivity sync = controller.get();
        // Waits until the sync screen has asked for a service, checks that it is the download
        // service, then runs it with flags 0 and start id 1.
        Waits.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(LanguageDataDownloadService.class.getName(), download.getComponent().getClassName());
        Robolectric.buildService(LanguageDataDownloadService.class, download).create().startCommand(0, 1);

        // Once the download finishes the activity moves on to MainActivity; only then are the
        // restored rows checked.
        Waits.idleUntil(() -> shadowOf(sync).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(sync).getNextStartedActivity().getComponent().getClassName());
        ModelProgress restored = new ProgressRepository(Realm.getDefaultConfiguration()).getProgressByLanguage(4);
        assertEquals("java_variables", restored.getCourseUri());
        assertEquals("java_variables_intro", restored.getSubtopicUri());
        LanguageRepository languages = new LanguageRepository(Realm.getDefaultConfiguration());
        assertTrue(languages.getLanguage(4).isLearning());
        assertEquals(4, languages.getPursuingLanguage().getLanguageId());
        // Exactly one status entry, matching the single LanguageItem sent to the server.
        assertEquals(1, SessionManager.getInstance().getLoginData().getUserCurrentStatus().size());
        QuizRepository quizzes = new QuizRepository(Realm.getDefaultConfiguration());
        // Polled rather than read once, so the check holds even if the quiz row is written after
        // MainActivity has been started.
        Waits.idleUntil(() -> quizzes.getQuizByLanguage(4).getScore() == 11);
        assertEquals(2, (int) quizzes.getQuizByLanguage(4).getQuizStatus());
        controller.pause().stop().destroy();
    }

    @Test
    public void syncWithoutServerProgressUploadsTheLocalProgress() throws Exception {
        logInNewAccount();
        // Local state for language 4: learning and pursued, course "java_intro" at sequence 1,
        // progress pointing at that course, and a quiz with status 2 and score 10.
        ModelLanguage language = new ModelLanguage();
        language.setLanguageId(4);
        language.setLearning(true);
        language.setPursuing(true);
        ModelCourse course = new ModelCourse();
        course.uriKey = "java_intro";
        course.languageId = 4;
        course.sequence = 1;
        // The final quiz was passed on this device.
        ModelQuiz quiz = new ModelQuiz();
        quiz.languageId = 4;
        quiz.setQuizStatus(2);
        quiz.setScore(10);
        ModelProgress local = new ModelProgress();
        local.setLanguageId(4);
        local.setCourseUri("java_intro");
        Realm realm = Realm.getInstance(Realm.getDefaultConfiguration());
        // All four rows go in one transaction, and the Realm instance is closed afterwards, before
        // the activity opens its own.
        realm.executeTransaction(r -> {
            r.insert(language);
            r.insert(course);
            r.insert(local);
            r.insert(quiz);
        });
        realm.close();

        // Built without an intent, so the activity runs its sync from the stored session alone.
        ActivityController<ProgressSyncActivity> controller = Robolectric.buildActivity(ProgressSyncActivity.class).setup();
        ProgressSyncActivity sync = controller.get();
        Waits.idleUntil(() -> shadowOf(sync).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(sync).getNextStartedActivity().getComponent().getClassName());
        // Read without waiting: the upload service was already requested by the time MainActivity
        // was started.
        Intent upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(ProgressSyncService.class.getName(), upload.getComponent().getClassName());
        Robolectric.buildService(ProgressSyncService.class, upload).create().startCommand(0, 1);

        String userId = SessionManager.getInstance().getLoginData().getUserid();
        // The "sync.updated.time" pref appearing is the signal that the upload finished.
        Waits.idleUntil(() -> PrefsStore.getPrefs().contains("sync.updated.time"));
        // The server keeps numbers from the JSON body as Long, hence the 2L and 10L comparisons
        // below.
        Map<?, ?> uploaded = (Map<?, ?>) BackendServer.progress(userId).get(0);
        assertEquals("java_intro", uploaded.get("currentCourseUri"));
        assertEquals(2L, ((Map<?, ?>) uploaded.get("quizStatus")).get("status"));
        assertEquals(10L, ((Map<?, ?>) uploaded.get("quizStatus")).get("score"));
        controller.pause().stop().destroy();
    }

    @Test
    public void languagesTheServerRefusesEndTheSyncWithTheError() throws Exception {
        logInNewAccount();
        // Makes the next request to "/languages" answer with status 503.
        BackendServer.failNext("/languages", 503);
        ActivityController<ProgressSyncActivity> controller = Robolectric.buildActivity(ProgressSyncActivity.class).setup();
        ProgressSyncActivity sync = controller.get();
        // Waits for the generic error snackbar on the content view; the progress bar must also be
        // gone once the sync has stopped.
        awaitSnackbar(sync.findViewById(android.R.id.content), sync.getString(R.string.msg_error));
        assertEquals(View.GONE, sync.binding.progressBar.getVisibility());
        controller.pause().stop().destroy();
    }

    /** A new account, logged in through the app's own API. */
    private static void logInNewAccount() throws Exception {
        SessionManager.instance = null;
        SignUpScreens.start().pause().stop().destroy();
        String email = newEmail();
        SignUpScreens.createAccount(email, "secret-password");
        ModelLogin login = new ModelLogin();
        login.setEmail(email);
        login.setPassword("secret-password");
        // The login response's data is saved as the session that the activity and getLoginData
        // calls read afterwards.
        SessionManager.getInstance().saveLoginData(PhApplication.instance.getApi().login(login).execute().body().getData(), null);
    }
}

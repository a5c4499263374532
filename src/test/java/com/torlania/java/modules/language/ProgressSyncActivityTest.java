package com.torlania.java.modules.language;

import static com.torlania.java.modules.signup.SignUpScreens.awaitProgressSync;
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
import com.torlania.java.models.progresssync.LanguageItem;
import com.torlania.java.models.progresssync.RequestSyncProgress;
import com.torlania.java.modules.home.MainActivity;
import com.torlania.java.modules.signup.SignUpActivity;
import com.torlania.java.modules.signup.SignUpScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

import app.auth.signup.SessionManager;
import app.data.realm.LanguageRepository;
import app.data.realm.ProgressRepository;
import backend.BackendServer;
import cpp.programming.R;
import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class ProgressSyncActivityTest {

    @Test
    public void syncAfterLoginRestoresTheServersProgressIntoTheStore() throws Exception {
        SessionManager.instance = null;
        ActivityController<SignUpActivity> signUp = SignUpScreens.start();
        String email = newEmail();
        SignUpScreens.createAccount(email, "secret-password");
        LanguageItem java = new LanguageItem();
        java.setLanguageId(4);
        java.setCurrentCourseSequence(2);
        java.setCurrentCourseUri("java_variables");
        java.setCurrentSubtopicSequence(1);
        java.setCurrentSubtopicUri("java_variables_intro");
        java.setLanguagePursuing(1);
        RequestSyncProgress progress = new RequestSyncProgress();
        progress.setUserId((String) BackendServer.account(email).get("userid"));
        progress.setLanguage(Collections.singletonList(java));
        PhApplication.instance.getApi().syncToServer(progress).execute();

        click(signUp.get(), R.id.txt_login);
        View form = screen(signUp.get()).requireView();
        type(form, R.id.edt_email, email);
        type(form, R.id.edt_password, "secret-password");
        click(signUp.get(), R.id.btn_start_learning);
        Intent syncIntent = awaitProgressSync(signUp.get());
        signUp.pause().stop().destroy();

        ActivityController<ProgressSyncActivity> controller = Robolectric.buildActivity(ProgressSyncActivity.class, syncIntent).setup();
        ProgressSyncActivity sync = controller.get();
        Waits.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(LanguageDataDownloadService.class.getName(), download.getComponent().getClassName());
        Robolectric.buildService(LanguageDataDownloadService.class, download).create().startCommand(0, 1);

        Waits.idleUntil(() -> shadowOf(sync).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(sync).getNextStartedActivity().getComponent().getClassName());
        ModelProgress restored = new ProgressRepository(Realm.getDefaultConfiguration()).getProgressByLanguage(4);
        assertEquals("java_variables", restored.getCourseUri());
        assertEquals("java_variables_intro", restored.getSubtopicUri());
        LanguageRepository languages = new LanguageRepository(Realm.getDefaultConfiguration());
        assertTrue(languages.getLanguage(4).isLearning());
        assertEquals(4, languages.getPursuingLanguage().getLanguageId());
        assertEquals(1, SessionManager.getInstance().getLoginData().getUserCurrentStatus().size());
        controller.pause().stop().destroy();
    }
}

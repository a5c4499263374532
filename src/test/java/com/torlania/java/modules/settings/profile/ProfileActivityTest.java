/*
 * Checks the profile screen against data the app stores. MainActivity is started first so the
 * Realm language data loads. An account is then created through the app's API on BackendServer,
 * and Realm gets one visited course plus learning marks for languages 4 and 2. The screen must
 * list one certificate and two courses. An avatar chosen in its bottom sheet must reach the stored
 * login data and stay selected when the screen opens again. The screen qualifier gives room for
 * the rows the checks count, since they are read as child views.
 */
package com.torlania.java.modules.settings.profile;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlania.java.PhApplication;
import com.torlania.java.Waits;
import com.torlania.java.models.course.ModelCourse;
import com.torlania.java.models.signup.LoginData;
import com.torlania.java.models.signup.ModelSignUpEmail;
import com.torlania.java.modules.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.auth.signup.SessionManager;
import app.data.realm.LanguageRepository;
import backend.BackendServer;
import cpp.programming.R;
import io.realm.Realm;

import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h900dp")
public class ProfileActivityTest {

    @Test
    public void listsCertificatesAndCoursesAndKeepsTheChosenAvatar() throws Exception {
        BackendServer.start(RuntimeEnvironment.getApplication().getString(R.string.api_base_url));
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        LanguageRepository languages = new LanguageRepository(Realm.getDefaultConfiguration());
        // Language 2 must exist before it can be marked as learning below.
        Waits.idleUntil(() -> languages.getLanguage(2) != null);
        // Cleared after MainActivity has started, so the session saved next belongs only to the
        // new account.
        SessionManager.instance = null;
        // A new account, as an email sign-up makes it: the server gives it the avatar "".
        ModelSignUpEmail signUp = new ModelSignUpEmail();
        signUp.setName("Ada");
        // The time makes the address unique, since the server keeps accounts across tests in this
        // JVM.
        signUp.setEmail("profile." + System.nanoTime() + "@example.com");
        signUp.setPassword("secret12");
        // execute() runs the request on this thread and returns the reply before the session is
        // saved.
        LoginData user = PhApplication.instance.getApi().signUpViaEmail(signUp).execute().body().getData();
        SessionManager.getInstance().saveLoginData(user, null);
        // Java's one course is visited, so Java is finished; Python is begun.
        ModelCourse course = new ModelCourse();
        course.uriKey = "java_intro";
        // Language 4 owns the one visited course, so it counts as finished; language 2, marked
        // learning with no finished course, yields only a course row.
        course.languageId = 4;
        course.visited = true;
        Realm realm = Realm.getInstance(Realm.getDefaultConfiguration());
        // The course and both learning marks are written in one transaction.
        realm.executeTransaction(r -> {
            r.insert(course);
            home.languageViewModel.localSource.markLanguageLearning(4, r);
            home.languageViewModel.localSource.markLanguageLearning(2, r);
        });
        realm.close();

        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // The server's empty avatar string shows as position 0.
        assertEquals(0, profile.selectedAvatarPosition);
        // Rows bind asynchronously; two course rows mean both languages have been listed.
        Waits.idleUntil(() -> profile.binding.rvCourses.getChildCount() == 2);
        assertEquals(1, profile.binding.rvCertificates.getChildCount());
        assertEquals("Java", name(profile.binding.rvCertificates.getChildAt(0)));
        // The store keeps no order of languages: both courses are listed.
        assertEquals(new HashSet<>(Arrays.asList("Java", "Python")), new HashSet<>(Arrays.asList(
                name(profile.binding.rvCourses.getChildAt(0)), name(profile.binding.rvCourses.getChildAt(1)))));

        profile.binding.imgAvatar.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView avatars = sheet.findViewById(R.id.rvAvatars);
        // Waits for the three avatar rows, then picks the third, index 2.
        Waits.idleUntil(() -> avatars.getChildCount() == 3);
        avatars.getChildAt(2).performClick();
        sheet.findViewById(R.id.btnSave).performClick();
        // A new session reads the login data back from the store.
        Waits.idleUntil(() -> "2".equals(new SessionManager().getLoginData().getAvatar()));
        // A new profile activity reads the saved avatar and preselects position 2.
        assertEquals(2, Robolectric.buildActivity(ProfileActivity.class).setup().get().selectedAvatarPosition);
    }

    private static String name(View row) {
        return ((TextView) row.findViewById(R.id.textLanguageName)).getText().toString();
    }
}

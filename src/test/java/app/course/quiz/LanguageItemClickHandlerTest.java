/*
 * Robolectric tests that launch the home screen against the local backend and check where a
 * language is routed. The first test opens language 9 through the home, expects the coming-soon
 * sheet titled Kotlin, then taps subscribe and expects the subscribed snackbar. The second stores
 * a course plus learning and downloaded marks for language 4, launches a second home and expects
 * it to start CourseLearnActivity for that language. Each test waits for the home's first started
 * activity and for the catalogue in Realm before acting, since both arrive asynchronously.
 */
package app.course.quiz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.torlania.java.Waits;
import com.torlania.java.models.course.ModelCourse;
import com.torlania.java.modules.course.CourseLearnActivity;
import com.torlania.java.modules.home.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.BackendServer;
import cpp.programming.R;
import app.data.realm.LanguageRepository;
import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h900dp")
public class LanguageItemClickHandlerTest {

    @Before
    public void startServer() throws ReflectiveOperationException {
        Waits.forgetSnackbars();
        // The server listens at the app's own api_base_url, so the activities' network calls reach
        // it with no further setup.
        BackendServer.start(RuntimeEnvironment.getApplication().getString(R.string.api_base_url));
    }

    @Test
    public void comingSoonLanguageShowsItsSheetAndSubscribeShowsSnackbar() throws Exception {
        // A tapped card routes only language 4 in the app, so Kotlin takes the home's own routing.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home starts its next screen only after the server replies, so this wait ensures its
        // startup work has run.
        Waits.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        LanguageRepository languages = new LanguageRepository(Realm.getDefaultConfiguration());
        Waits.idleUntil(() -> languages.getLanguage(9) != null);
        activity.openCourse(languages.getLanguage(9));
        // The sheet's fragment transaction is committed asynchronously, so the fragment manager
        // only finds the tag after idling.
        Waits.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("ComingSoonBottomSheet") != null);
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ComingSoonBottomSheet");
        LinearLayout description = sheet.requireView().findViewById(R.id.layoutDescription);
        // The description rows are added after the sheet's view exists, so the test waits for at
        // least one child before reading the first.
        Waits.idleUntil(() -> description.getChildCount() > 0);
        assertEquals("Kotlin", ((TextView) sheet.requireView().findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("Kotlin is coming soon", ((TextView) description.getChildAt(0)).getText().toString());

        sheet.requireView().findViewById(R.id.btnSubscribe).performClick();
        // The snackbar's text view comes from the Material library's own id and appears only after
        // the click's work runs on the looper.
        Waits.idleUntil(() -> activity.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        TextView snackbar = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(activity.getString(R.string.you_have_subsribed), snackbar.getText().toString());
    }

    @Test
    public void homeOpensDownloadedLanguageWithStoredCoursesInItsCourse() throws Exception {
        // This home only serves to fill the catalogue and to supply the local source that writes
        // the marks.
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        Waits.idleUntil(() -> shadowOf(first).peekNextStartedActivity() != null);
        // The catalogue's first save is asynchronous: marks made before it ends would be lost.
        LanguageRepository languages = new LanguageRepository(Realm.getDefaultConfiguration());
        Waits.idleUntil(() -> languages.getLanguage(4) != null);
        ModelCourse course = new ModelCourse();
        course.uriKey = "java_intro";
        course.languageId = 4;
        Realm realm = Realm.getInstance(Realm.getDefaultConfiguration());
        // The course row and both marks commit in one transaction, so the second home sees all of
        // them together.
        realm.executeTransaction(r -> {
            r.insert(course);
            // The marks take the transaction's Realm r, so they commit with the insert rather than
            // on their own.
            first.languageViewModel.localSource.markLanguageLearning(4, r);
            first.languageViewModel.localSource.markLanguageDownloaded(4, r);
        });
        realm.close();

        // A fresh home reads the stored marks at startup, and with a downloaded course it is
        // expected to route straight into the course.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Waits.idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null);

        // Unlike the peek used for waiting, getNextStartedActivity takes the intent off the queue.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(CourseLearnActivity.class.getName(), next.getComponent().getClassName());
        // The default of -1 makes a missing extra fail the check instead of passing silently.
        assertEquals(4, next.getIntExtra("languageId", -1));
    }
}

/*
 * Tests the app's entry: the launcher activity from the manifest, the home screen loading the
 * catalogue and opening the course of language 4, and the offline error with its retry. The
 * backend is started inside the tests that need it; the offline test stops it and starts it again
 * in finally, so the tests after it still reach a server.
 */
package com.torlania.java.modules.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.torlania.java.PhApplication;
import com.torlania.java.Waits;
import com.torlania.java.modules.getstarted.GetStartedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.PrefsStore;
import backend.BackendServer;
import cpp.programming.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherStartsWithApplicationAndShowsItsLayout() throws Exception {
        PhApplication application = (PhApplication) RuntimeEnvironment.getApplication();
        // The launcher class is read from the package manager instead of being named, so the test
        // follows whichever activity the manifest marks as launcher.
        Intent launch = application.getPackageManager()
                .getLaunchIntentForPackage(application.getPackageName());
        assertNotNull(launch);
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        // PhApplication.instance must be the same object as the running application.
        assertSame(application, PhApplication.instance);
        assertNotNull(activity.findViewById(R.id.layout_root));
    }

    @Test
    public void homeCachesCatalogueAndOpensCourseOfLanguage4() throws Exception {
        BackendServer.start(RuntimeEnvironment.getApplication().getString(R.string.api_base_url));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        Waits.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GetStartedActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(4, next.getIntExtra("languageId", -1));
        // The catalogue response is cached in prefs under homeData; finding Kotlin in it shows the
        // server's list was stored.
        assertTrue(PrefsStore.getPrefs().getString("homeData", "").contains("Kotlin"));
    }

    @Test
    public void offlineShowsErrorAndRetryAsksAgain() throws Exception {
        Waits.forgetSnackbars();
        String url = RuntimeEnvironment.getApplication().getString(R.string.api_base_url);
        // With the server stopped the home request fails; finally starts it again even if an
        // assertion fails.
        BackendServer.stop();
        MainActivity activity;
        try {
            activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            Waits.idleUntil(() -> activity.binding.errorView.getVisibility() == View.VISIBLE);
            Waits.idleUntil(() -> activity.findViewById(com.google.android.material.R.id.snackbar_action) != null);
            assertEquals(activity.getString(R.string.err_no_internet), ((TextView) activity.binding.errorView).getText().toString());
            // The error view takes the loading view's height, so swapping between them keeps the
            // layout from shifting.
            assertEquals(activity.binding.loadingView.getHeight(), activity.binding.errorView.getHeight());
        } finally {
            BackendServer.start(url);
        }
        TextView retry = activity.findViewById(com.google.android.material.R.id.snackbar_action);
        // The snackbar's action is the retry; with the server back, home loads, hides the error
        // view and opens GetStartedActivity.
        retry.performClick();

        Waits.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(View.GONE, activity.binding.errorView.getVisibility());
        assertEquals(GetStartedActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}

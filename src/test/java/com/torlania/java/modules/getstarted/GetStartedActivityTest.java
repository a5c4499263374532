/*
 * Tests the get-started screen of language 4 as the home screen opens it. openFromHome lets
 * MainActivity load the catalogue from the local backend, takes the intent it started and builds
 * GetStartedActivity with it, then waits for three topic rows. The tests then tap a row, check the
 * premium badge and press start.
 */
package com.torlania.java.modules.getstarted;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlania.java.Waits;
import com.torlania.java.modules.home.MainActivity;
import com.torlania.java.modules.language.LanguageDataDownloadService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.course.adapter.CourseIndexAdapter;
import app.data.realm.LanguageRepository;
import backend.BackendServer;
import cpp.programming.R;
import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class GetStartedActivityTest {

    @Before
    public void startServer() {
        BackendServer.start(RuntimeEnvironment.getApplication().getString(R.string.api_base_url));
    }

    /** Opens the get-started screen the way the home opens it for language 4. */
    private static GetStartedActivity openFromHome() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Home starts the next activity only after its data loads, so the test idles until
        // Robolectric has recorded a started activity.
        Waits.idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent intent = shadowOf(home).getNextStartedActivity();
        GetStartedActivity activity = Robolectric.buildActivity(GetStartedActivity.class, intent).setup().get();
        // Three rows are the topic count the tests rely on, at positions 0 to 2.
        Waits.idleUntil(() -> activity.binding.rvIndex.getChildCount() == 3);
        return activity;
    }

    @Test
    public void tappingATopicExpandsItAndShowsItsSubtopics() throws Exception {
        GetStartedActivity activity = openFromHome();
        assertEquals("Java", activity.binding.tvTitle.getText().toString());
        RecyclerView topics = activity.binding.rvIndex;

        // A tap on the second topic expands it; the wait for two subtopic rows shows its nested
        // list was filled, and only that topic's list is visible.
        topics.getChildAt(1).performClick();
        Waits.idleUntil(() -> subtopics(topics, 1).getChildCount() == 2);
        assertEquals(View.VISIBLE, subtopics(topics, 1).getVisibility());
        assertEquals(View.GONE, subtopics(topics, 0).getVisibility());
        assertEquals("Arithmetic", ((TextView) subtopics(topics, 1).getChildAt(1)).getText().toString());
    }

    @Test
    public void premiumBadgeMarksOnlyTheFirstTopicStartingWithAPremiumSubtopic() throws Exception {
        GetStartedActivity activity = openFromHome();
        RecyclerView topics = activity.binding.rvIndex;

        // The adapter's premiumPosition is 2, so only the row at position 2 shows the premium
        // layout and the first row stays without it.
        assertEquals(2, ((CourseIndexAdapter) topics.getAdapter()).premiumPosition);
        assertEquals(View.GONE, topics.getChildAt(0).findViewById(R.id.layoutPremium).getVisibility());
        assertEquals(View.VISIBLE, topics.getChildAt(2).findViewById(R.id.layoutPremium).getVisibility());
    }

    @Test
    public void startMarksTheLanguageLearningAndStartsItsDownload() throws Exception {
        GetStartedActivity activity = openFromHome();

        activity.binding.btnStart.performClick();
        // The download sheet appears under the tag BottomSheetDownloadSync once start was handled;
        // by then the language is stored as learning and the service request has been issued.
        Waits.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("BottomSheetDownloadSync") != null);

        assertTrue(new LanguageRepository(Realm.getDefaultConfiguration()).getLanguage(4).isLearning());
        Intent service = shadowOf(activity).getNextStartedService();
        assertNotNull(service);
        assertEquals(LanguageDataDownloadService.class.getName(), service.getComponent().getClassName());
        // The service receives language ids as an Integer ArrayList extra, and the first one is 4.
        assertEquals(4, (int) service.getIntegerArrayListExtra("language").get(0));
    }

    /**
     * Finds the nested subtopic list in the topic row at the given child index, which matches the
     * adapter position while all rows are on screen.
     */
    private static RecyclerView subtopics(RecyclerView topics, int position) {
        return topics.getChildAt(position).findViewById(R.id.rvSubtopics);
    }
}

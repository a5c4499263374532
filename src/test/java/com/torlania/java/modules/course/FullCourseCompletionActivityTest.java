/*
 * A Robolectric test of the completion screen's similar-languages list. The home screen first
 * stores the language catalogue in Realm, and the completion screen, opened for "Python" with 2,
 * is expected to list two cards from the backend. Tapping the second card starts an intent for an
 * outside app package, and tapping the first card starts the app's get-started screen.
 */
package com.torlania.java.modules.course;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlania.java.Waits;
import com.torlania.java.modules.getstarted.GetStartedActivity;
import com.torlania.java.modules.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.data.realm.LanguageRepository;
import backend.BackendServer;
import cpp.programming.R;
import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h900dp")
public class FullCourseCompletionActivityTest {

    @Test
    public void listsServersSimilarLanguagesAndRoutesATappedOne() throws Exception {
        // This class has no setup method, so the backend is started inside the test.
        BackendServer.start(RuntimeEnvironment.getApplication().getString(R.string.api_base_url));
        // The home stores the catalogue that the routing reads.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A separate repository on the default Realm is polled until language 4 has been stored by
        // the home screen.
        LanguageRepository languages = new LanguageRepository(Realm.getDefaultConfiguration());
        Waits.idleUntil(() -> languages.getLanguage(4) != null);

        Intent intent = FullCourseCompletionActivity.createIntent(home, "Python", 2);
        FullCourseCompletionActivity activity = Robolectric.buildActivity(FullCourseCompletionActivity.class, intent).setup().get();
        RecyclerView list = activity.binding.topLanguages;
        // The adapter is set after the backend answers, so the test waits for it and for its two
        // items.
        Waits.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals("Java", ((TextView) card(list, 0).findViewById(R.id.textName)).getText().toString());
        assertEquals("Kotlin", ((TextView) card(list, 1).findViewById(R.id.textName)).getText().toString());

        card(list, 1).performClick();
        // The Kotlin card starts an intent for the com.android.vending package, not a screen of
        // this app.
        assertEquals("com.android.vending", shadowOf(activity).getNextStartedActivity().getPackage());
        card(list, 0).performClick();
        // The Java card's screen is started asynchronously, so the test waits for it.
        Waits.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(GetStartedActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** The card at a position; the cards fill the width, so the list scrolls to it first. */
    private static View card(RecyclerView list, int position) throws InterruptedException {
        list.scrollToPosition(position);
        // Waits for the row to be laid out after the scroll.
        Waits.idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}

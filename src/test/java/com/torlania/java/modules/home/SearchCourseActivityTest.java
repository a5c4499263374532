/*
 * Tests the course search screen against the local backend at a 400x900 dp size: the list first
 * shows the three languages the server returns, then filters as text is typed into the search
 * field.
 */
package com.torlania.java.modules.home;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlania.java.Waits;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.BackendServer;
import cpp.programming.R;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h900dp")
public class SearchCourseActivityTest {

    @Before
    public void startServer() {
        BackendServer.start(RuntimeEnvironment.getApplication().getString(R.string.api_base_url));
    }

    @Test
    public void searchListsTheLanguagesTheServerReturns() throws Exception {
        SearchCourseActivity activity = Robolectric.buildActivity(SearchCourseActivity.class).setup().get();
        RecyclerView list = activity.binding.rvLanguages;
        // Waits on the row count because the list fills only after the server answers.
        Waits.idleUntil(() -> list.getChildCount() == 3);
        assertEquals("Java Python Kotlin", names(list));

        // Typing py leaves only Python, so the match ignores case.
        activity.binding.edtSearch.setText("py");
        Waits.idleUntil(() -> list.getChildCount() == 1);
        assertEquals("Python", names(list));
    }

    /**
     * Joins the names of the visible rows with single spaces in screen order, for example Java
     * Python Kotlin.
     */
    private static String names(RecyclerView list) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.textName);
            names.append(i == 0 ? "" : " ").append(name.getText());
        }
        return names.toString();
    }
}

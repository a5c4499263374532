/*
 * Robolectric tests of the Java course's programs and reference tabs, each starting from
 * CourseLearnActivityTest.openJava. A tap in a tab starts another activity; start checks that the
 * intent names the expected class and then builds that activity, so the next screen runs from the
 * intent the app produced. Lists fill asynchronously, so each step waits on child or item counts
 * before reading rows. Before each test the file helper singleton is cleared and the backend
 * started.
 */
package com.torlania.java.modules.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlania.java.Waits;
import com.torlania.java.modules.course.compiler.CompilerActivity;
import com.torlania.java.modules.course.programs.ProgramDetailActivity;
import com.torlania.java.modules.course.programs.SearchProgramActivity;
import com.torlania.java.modules.course.reference.ReferenceActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

import app.reference.ui.ReferenceDetailFragment;
import app.reference.ui.ReferenceListFragment;
import app.util.FileUtils;
import backend.BackendServer;
import cpp.programming.R;
import program.ui.ProgramListFragment;
import program.ui.ProgramViewFragment;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h900dp")
public class ProgramBrowserTest {

    @Before
    public void startServer() {
        // The files folder of this test's application, not of an earlier test's.
        ReflectionHelpers.setStaticField(FileUtils.class, "instance", null);
        // The backend serves the programs, categories and reference files read below.
        BackendServer.start(RuntimeEnvironment.getApplication().getString(R.string.api_base_url));
    }

    /** The programs tab of Java's course, once its categories are listed. */
    static RecyclerView categories(CourseLearnActivity course) throws Exception {
        // Opens the programs tab and waits until its two categories are laid out.
        course.findViewById(R.id.tabPrograms).performClick();
        RecyclerView list = course.programFragment.binding.recyclerView;
        Waits.idleUntil(() -> list.getChildCount() == 2);
        return list;
    }

    /**
     * The row must be laid out; otherwise the view holder is null and the call throws.
     */
    static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /**
     * The assertion is the only check that the app aimed the intent at this class, because the
     * activity is built from the given type.
     */
    static <T extends Activity> T start(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void categoryListsProgramsAndAProgramShowsCodeOutputRunsAndShares() throws Exception {
        CourseLearnActivity course = CourseLearnActivityTest.openJava().get();
        RecyclerView categories = categories(course);
        assertEquals("Basics", text(categories, 0, R.id.categoryText));
        assertEquals("Loops", text(categories, 1, R.id.categoryText));

        // The "Loops" category.
        categories.getChildAt(1).performClick();
        ProgramDetailActivity detail = start(ProgramDetailActivity.class, shadowOf(course).getNextStartedActivity());
        // The program list lives in container_program of the detail screen.
        ProgramListFragment list = (ProgramListFragment) detail.getSupportFragmentManager().findFragmentById(R.id.container_program);
        RecyclerView programs = list.binding.recyclerView;
        Waits.idleUntil(() -> programs.getChildCount() == 2);
        assertEquals("Count to five", text(programs, 0, R.id.text_program_name));
        assertEquals("Multiplication table", text(programs, 1, R.id.text_program_name));

        programs.getChildAt(0).performClick();
        // The program view is added on a tap; the test waits until it is added and resumed.
        Waits.idleUntil(() -> detail.getSupportFragmentManager().findFragmentByTag("ProgramViewFragment") != null
                && detail.getSupportFragmentManager().findFragmentByTag("ProgramViewFragment").isResumed());
        ProgramViewFragment view = (ProgramViewFragment) detail.getSupportFragmentManager().findFragmentByTag("ProgramViewFragment");
        // Opening a program hides the list fragment rather than removing it.
        assertTrue(list.isHidden());
        assertTrue(view.binding.codeEditor.getText().toString().contains("for (int i = 1; i <= 5; i++)"));
        // The output is loaded as HTML into a web view, and the shadow keeps the last loaded data.
        assertTrue(shadowOf(view.binding.outputView).getLastLoadDataWithBaseURL().data.contains("<pre>1\n2\n3\n4\n5</pre>"));
        // The detail flag is set after the view is shown, so the test waits for it.
        Waits.idleUntil(() -> detail.detailVisible);

        assertEquals(View.VISIBLE, view.binding.buttonRun.getVisibility());
        view.binding.buttonRun.performClick();
        Intent run = shadowOf(detail).getNextStartedActivity();
        assertEquals(CompilerActivity.class.getName(), run.getComponent().getClassName());
        assertEquals("Java", run.getStringExtra("language"));
        // The run intent carries the language name and the program id.
        assertEquals(403, run.getIntExtra("program.id", 0));

        // Share is started for a result; its intent is a chooser holding the send intent under
        // EXTRA_INTENT.
        view.binding.toolbar.getMenu().performIdentifierAction(R.id.action_share, 0);
        ShadowActivity.IntentForResult share = shadowOf(detail).getNextStartedActivityForResult();
        Intent sent = share.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).startsWith("public class Main"));
        // An OK result from the share leads to the rating screen with the "ProgramShare" source.
        shadowOf(detail).receiveResult(share.intent, Activity.RESULT_OK, null);
        Intent rating = shadowOf(detail).getNextStartedActivity();
        assertEquals(RatingActivity.class.getName(), rating.getComponent().getClassName());
        assertEquals("ProgramShare", rating.getStringExtra("source"));

        // Back at the list, its header shows again.
        detail.getSupportFragmentManager().popBackStack();
        // Popping the back stack shows the list again and clears the detail flag.
        Waits.idleUntil(() -> !list.isHidden() && !detail.detailVisible);
    }

    @Test
    public void searchNarrowsTheProgramsListed() throws Exception {
        CourseLearnActivity course = CourseLearnActivityTest.openJava().get();
        categories(course);
        // The search button opens the search screen from the programs tab.
        course.programFragment.binding.searchButton.performClick();
        SearchProgramActivity search = start(SearchProgramActivity.class, shadowOf(course).getNextStartedActivity());
        ProgramListFragment list = (ProgramListFragment) search.getSupportFragmentManager().findFragmentById(R.id.container_program);
        RecyclerView found = list.binding.recyclerView;
        // With no query the search lists four programs.
        Waits.idleUntil(() -> found.getChildCount() == 4);

        ((EditText) search.findViewById(R.id.edtSearchProgram)).setText("FIVE");
        // "FIVE" matches "Count to five", so the filter ignores case; the wait covers both the
        // adapter count and the laid-out rows.
        Waits.idleUntil(() -> found.getAdapter().getItemCount() == 1 && found.getChildCount() == 1);
        assertEquals("Count to five", text(found, 0, R.id.text_program_name));
        found.getChildAt(0).performClick();
        Waits.idleUntil(() -> search.getSupportFragmentManager().findFragmentByTag("ProgramViewFragment") != null);
        // A search result opens the same program view fragment, holding the tapped program's name.
        assertEquals("Count to five", ((ProgramViewFragment) search.getSupportFragmentManager().findFragmentByTag("ProgramViewFragment")).programName);

        // An empty search lists every program again.
        ((EditText) search.findViewById(R.id.edtSearchProgram)).setText("");
        Waits.idleUntil(() -> found.getAdapter().getItemCount() == 4);
    }

    @Test
    public void referenceListsTheIndexAndOpensAPage() throws Exception {
        CourseLearnActivity course = CourseLearnActivityTest.openJava().get();
        // The reference files are saved under the app's files folder in "Java"; the test waits for
        // the index and page to be written.
        File folder = new File(FileUtils.getInstance().filesDir, "Java");
        Waits.idleUntil(() -> new File(folder, "index.json").exists() && new File(folder, "types.html").exists());
        course.findViewById(R.id.tabReference).performClick();
        ListView index = course.referenceFragment.referenceList;
        // The reference index lists two entries.
        Waits.idleUntil(() -> index.getChildCount() == 2);
        assertEquals("Getting started", ((TextView) index.getChildAt(0).findViewById(R.id.tvReferenceTitle2)).getText().toString());
        assertEquals("Primitive types", ((TextView) index.getChildAt(1).findViewById(R.id.tvReferenceTitle2)).getText().toString());

        // An entry with a list below it opens that list.
        index.performItemClick(index.getChildAt(0), 0, 0);
        // The first entry opens a reference screen with one nested entry.
        ReferenceActivity nested = start(ReferenceActivity.class, shadowOf(course).getNextStartedActivity());
        ListView sublist = ((ReferenceListFragment) nested.getSupportFragmentManager().findFragmentById(R.id.container_reference)).referenceList;
        Waits.idleUntil(() -> sublist.getChildCount() == 1);
        assertEquals("Hello World", ((TextView) sublist.getChildAt(0).findViewById(R.id.tvReferenceTitle2)).getText().toString());

        // An entry with a file opens its page.
        index.performItemClick(index.getChildAt(1), 1, 1);
        // The second entry opens a reference screen for its page.
        ReferenceActivity page = start(ReferenceActivity.class, shadowOf(course).getNextStartedActivity());
        assertEquals("Primitive types", ((TextView) page.findViewById(R.id.tvReferenceHeader)).getText().toString());
        ReferenceDetailFragment detail = (ReferenceDetailFragment) page.getSupportFragmentManager().findFragmentById(R.id.container_reference);
        // The page is loaded from the saved file through a file URL of its absolute path.
        assertEquals("file://" + new File(folder, "types.html").getAbsolutePath(), shadowOf(detail.wvReference).getLastLoadedUrl());
    }
}

/*
 * Tests the code editor screen under Robolectric at a 400x900 dp size, against the local backend
 * started before each test. open() builds the activity for a language and a stored program id,
 * then waits until the second pager page, the output fragment, has its view. The tests then load
 * or type code in the console page, press Run and check what the output page shows.
 */
package com.torlania.java.modules.course.compiler;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.torlania.java.Waits;
import com.torlania.java.models.course.programs.ModelProgram;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import app.course.compiler.CompileOutputFragment;
import app.course.compiler.ConsoleFragment;
import app.course.compiler.LanguageTemplates;
import app.course.compiler.WebOutputFragment;
import app.util.PrefsStore;
import backend.BackendServer;
import cpp.programming.R;
import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h900dp")
public class CompilerActivityTest {

    /**
     * Starts the backend at the app's api_base_url, so the run request in the first test gets a
     * server answer.
     */
    @Before
    public void startServer() {
        BackendServer.start(RuntimeEnvironment.getApplication().getString(R.string.api_base_url));
    }

    static CompilerActivity open(String language, int programId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompilerActivity.class)
                .putExtra("language", language).putExtra("program.id", programId);
        CompilerActivity activity = Robolectric.buildActivity(CompilerActivity.class, intent).setup().get();
        // Page 1 of the adapter is the output page; both tests read it after Run, so opening waits
        // until it exists and has a view.
        Waits.idleUntil(() -> activity.adapter.getFragment(1) != null && activity.adapter.getFragment(1).getView() != null);
        return activity;
    }

    @Test
    public void storedProgramRunsWithItsInputAndOtherLanguagesKeepTheirOwnExample() throws Exception {
        // Saves program 77 with its code and input in Realm, and a draft under the key Java in
        // prefs, before the activity opens; the Python editor must show neither the draft nor,
        // later, program 77 when no id is given.
        ModelProgram program = new ModelProgram();
        program.id = 77;
        program.program = "a = input()\nprint(a)";
        program.input = "42";
        Realm.getInstance(Realm.getDefaultConfiguration()).executeTransaction(r -> r.copyToRealmOrUpdate(program));
        PrefsStore.getPrefs().edit().putString("Java", "java draft").apply();

        CompilerActivity activity = open("Python", 77);
        ConsoleFragment console = (ConsoleFragment) activity.adapter.getFragment(0);
        assertEquals("a = input()\nprint(a)", console.binding.editor.getText().toString());
        console.binding.buttonRun.performClick();
        // Running a program that has a stored input opens a dialog whose input field is already
        // filled with that input; its positive button sends code and input.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("42", ((EditText) dialog.findViewById(R.id.input)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        CompileOutputFragment page = (CompileOutputFragment) activity.adapter.getFragment(1);
        // The output text becomes visible only when the answer arrives; the test then checks that
        // the pager moved to the output page and that the text reports the two code lines followed
        // by the echoed input 42.
        Waits.idleUntil(() -> page.outputView.getVisibility() == View.VISIBLE);
        assertEquals(1, activity.binding.viewPager.getCurrentItem());
        assertEquals("Stand-in compiler: python3 3.11, 2 lines received; nothing was run.\n42", page.outputView.getText().toString());

        // Id -1 opens without a stored program, and Python then starts from its template example.
        ConsoleFragment python = (ConsoleFragment) open("Python", -1).adapter.getFragment(0);
        assertEquals(new LanguageTemplates("Python").languageInfo.example, python.binding.editor.getText().toString());
    }

    @Test
    public void webCodeRendersWhole() throws Exception {
        CompilerActivity activity = open("HTML", -1);
        ConsoleFragment console = (ConsoleFragment) activity.adapter.getFragment(0);
        String code = "<p style=\"color:#2E7D32\">100% green</p><p>after</p>";
        console.binding.editor.setText(code);
        // With input_always off, Run here needs no input dialog step before the output page is
        // checked.
        PrefsStore.getPrefs().edit().putBoolean("input_always", false).apply();
        console.binding.buttonRun.performClick();

        WebOutputFragment page = (WebOutputFragment) activity.adapter.getFragment(1);
        // The default layout of the output page is hidden once the code has been loaded into the
        // web view.
        assertEquals(View.GONE, page.binding.layoutDefault.getVisibility());
        // The code is embedded unchanged inside a fixed page with body and div colours, so
        // characters such as % and # in the markup reach the web view as written.
        assertEquals("<HTML> <head><style  type=\"text/css\">body,div{color: #40424C;background-color: #ffffff;}</style>"
                + "</head><body><div>" + code + "</div></body></HTML>",
                shadowOf(page.binding.webView).getLastLoadDataWithBaseURL().data);
    }
}

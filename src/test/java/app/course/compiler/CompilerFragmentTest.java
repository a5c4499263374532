/*
 * Tests the playground tab of the Java course: the editor's saved draft for each language, the
 * copy, paste, default and clear menu items, running code through CompilerApi with and without
 * input, and the snackbars for empty code and no network. Every test starts BackendServer at the
 * app's API base URL while logged out, then builds a CourseLearnActivity for course 4, "Java".
 * openPlayground returns the console page only once the output page also has a view, because a run
 * moves the pager to that page and writes its result there. output waits for the output view to be
 * visible and checks that the spinner is gone.
 */
package app.course.compiler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.torlania.java.PhApplication;
import com.torlania.java.Waits;
import com.torlania.java.modules.course.CourseLearnActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import app.auth.signup.SessionManager;
import app.main.core.network.api.CompilerApi;
import app.util.PrefsStore;
import backend.BackendServer;
import cpp.programming.R;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h900dp")
public class CompilerFragmentTest {

    @Before
    public void startServer() {
        // Logged out, so the course screen asks for no phone number.
        SessionManager.instance = null;
        BackendServer.start(RuntimeEnvironment.getApplication().getString(R.string.api_base_url));
    }

    /** The playground tab of the Java course, once its output page is there too. */
    static ConsoleFragment openPlayground(CourseLearnActivity activity) throws Exception {
        activity.findViewById(R.id.tabPlayground).performClick();
        CompilerFragment compiler = activity.compilerFragment;
        // A run switches the pager to page 1 and writes to its views, so the wait covers the
        // output page too, not just the console.
        Waits.idleUntil(() -> compiler.pagerAdapter != null && compiler.pagerAdapter.getFragment(1) != null
                && compiler.pagerAdapter.getFragment(1).getView() != null);
        return (ConsoleFragment) compiler.pagerAdapter.getFragment(0);
    }

    static CourseLearnActivity javaCourse() {
        return Robolectric.buildActivity(CourseLearnActivity.class,
                CourseLearnActivity.getStartIntent(RuntimeEnvironment.getApplication(), 4, "Java", "Test")).setup().get();
    }

    static String snackbar(Activity activity) throws Exception {
        // Waits until any snackbar text view exists, then returns its text.
        Waits.idleUntil(() -> activity.findViewById(R.id.snackbar_text) != null);
        return ((TextView) activity.findViewById(R.id.snackbar_text)).getText().toString();
    }

    static String output(CompileOutputFragment page) throws Exception {
        Waits.idleUntil(() -> page.outputView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.progressLayout.getVisibility());
        return page.outputView.getText().toString();
    }

    @Test
    public void editorKeepsTheDraftOfItsLanguageAndTheMenuDoesWhatItSays() throws Exception {
        CourseLearnActivity activity = javaCourse();
        ConsoleFragment console = openPlayground(activity);
        // A new Java editor shows the example from LanguageTemplates.
        String example = new LanguageTemplates("Java").languageInfo.example;
        assertEquals(example, console.binding.editor.getText().toString());

        console.binding.editor.setText("int x;");
        // The accessory bar's first key is the tab key.
        ((ViewGroup) console.binding.accessoryView.getChildAt(0)).getChildAt(0).performClick();
        // The tab goes in at the start of the text, and the draft is saved under the key "Java"
        // while "Python" stays unset, so drafts are kept per language.
        assertEquals("\tint x;", PrefsStore.getPrefs().getString("Java", null));
        assertEquals(null, PrefsStore.getPrefs().getString("Python", null));
        // A freshly built course screen loads the saved draft into its editor.
        assertEquals("\tint x;", openPlayground(javaCourse()).binding.editor.getText().toString());

        shadowOf(activity).clickMenuItem(R.id.action_copy);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("\tint x;", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        shadowOf(activity).clickMenuItem(R.id.action_set_default);
        // Set default puts the example back; paste replaces the text with the clipboard's; clear
        // saves an empty draft.
        assertEquals(example, console.binding.editor.getText().toString());
        clipboard.setPrimaryClip(ClipData.newPlainText("Program", "pasted"));
        shadowOf(activity).clickMenuItem(R.id.action_paste);
        assertEquals("pasted", console.binding.editor.getText().toString());
        shadowOf(activity).clickMenuItem(R.id.action_clear);
        assertEquals("", PrefsStore.getPrefs().getString("Java", null));
        shadowOf(activity).clickMenuItem(R.id.action_copy);
        // Copying an empty editor shows a snackbar instead of writing to the clipboard.
        assertEquals("Nothing to copy", snackbar(activity));
    }

    @Test
    public void runWithAndWithoutInputShowsTheServersAnswerInTheOutputTab() throws Exception {
        CourseLearnActivity activity = javaCourse();
        ConsoleFragment console = openPlayground(activity);
        CompileOutputFragment page = (CompileOutputFragment) activity.compilerFragment.pagerAdapter.getFragment(1);

        console.binding.buttonRun.performClick();
        // With default settings a run first opens the input dialog.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.input)).setText("Ada");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Waits.idleUntil(() -> activity.compilerFragment.binding.viewPager.getCurrentItem() == 1);
        // The expected text is the backend's reply: it counts the five lines of the draft and ends
        // with the input typed in the dialog.
        assertEquals("Stand-in compiler: java 17, 5 lines received; nothing was run.\nAda", output(page));

        ((android.widget.CheckBox) dialog.findViewById(R.id.cbInput)).setChecked(false);
        // Hiding the output view makes output wait for the new result rather than read the old
        // one.
        page.outputView.setVisibility(View.GONE);
        console.binding.editor.setText("class A {}");
        console.binding.buttonRun.performClick();
        assertEquals("Stand-in compiler: java 17, 1 lines received; nothing was run.", output(page));
    }

    @Test
    public void failedCompileHidesTheSpinnerAndShowsItsMessage() throws Exception {
        CourseLearnActivity activity = javaCourse();
        // CompilerApi is pointed at port 1 on the local host, where the connection fails;
        // callbacks are posted to the main looper so the failure reaches the UI.
        PhApplication.instance.compilerApi = new Retrofit.Builder().baseUrl("http://127.0.0.1:1/")
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build().create(CompilerApi.class);
        ConsoleFragment console = openPlayground(activity);
        // Turning off input_always lets the run skip the input dialog.
        PrefsStore.getPrefs().edit().putBoolean("input_always", false).apply();
        console.binding.buttonRun.performClick();
        // The failure message names the host, and output confirms the spinner was hidden.
        assertTrue(output((CompileOutputFragment) activity.compilerFragment.pagerAdapter.getFragment(1)).contains("127.0.0.1"));
    }

    @Test
    public void noCodeOrNoNetworkShowsItsSnackbar() throws Exception {
        CourseLearnActivity activity = javaCourse();
        ConsoleFragment console = openPlayground(activity);
        // Whitespace and newlines alone count as no code.
        console.binding.editor.setText("  \n");
        console.binding.buttonRun.performClick();
        assertEquals("No code to run", snackbar(activity));

        CourseLearnActivity offline = javaCourse();
        ConsoleFragment offlineConsole = openPlayground(offline);
        offlineConsole.binding.editor.setText("class A {}");
        // With every network cleared, the run stops at the connectivity check.
        shadowOf((ConnectivityManager) offline.getSystemService(Context.CONNECTIVITY_SERVICE)).clearAllNetworks();
        PrefsStore.getPrefs().edit().putBoolean("input_always", false).apply();
        offlineConsole.binding.buttonRun.performClick();
        assertEquals(offline.getString(R.string.connect_to_internet), snackbar(offline));
        // The output page still shows its default layout, so nothing was written to it.
        assertEquals(View.VISIBLE, ((CompileOutputFragment) offline.compilerFragment.pagerAdapter.getFragment(1))
                .layoutDefault.getVisibility());
    }
}

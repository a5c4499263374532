/*
 * Tests the service that downloads a language's course data and reference archive, driven either
 * from the home screen's download sheet or from a direct request. Helpers open the home with
 * Python (id 2) marked learning, tap Python to get the sheet, and run whichever service the app
 * asked to start until it stops itself; runDownload also listens for the service's local download
 * broadcasts. The backend runs at the app's base URL, and the tests that stop it start it again in
 * finally.
 */
package com.torlania.java.modules.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.torlania.java.PhApplication;
import com.torlania.java.Waits;
import com.torlania.java.models.language.ModelReference;
import com.torlania.java.modules.course.CourseLearnActivity;
import com.torlania.java.modules.home.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import app.course.quiz.LanguageItemClickHandler;
import app.data.realm.CourseRepository;
import app.data.realm.LanguageRepository;
import app.data.realm.ProgramRepository;
import app.discount.DownloadDialog;
import app.main.core.network.api.ApiService;
import app.util.FileUtils;
import backend.BackendServer;
import cpp.programming.R;
import io.realm.Realm;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LanguageDataDownloadServiceTest {

    /**
     * The app's api_base_url, kept so tests can restart the server and build archive URLs.
     */
    private String base;
    /**
     * The home activity that shows the download sheet and starts the course; set by
     * openHomeWithPythonLearning.
     */
    private MainActivity home;

    @Before
    public void startServer() {
        base = RuntimeEnvironment.getApplication().getString(R.string.api_base_url);
        BackendServer.start(base);
    }

    /** The home with the catalogue stored, and Python (2) learning but not downloaded. */
    private void openHomeWithPythonLearning() throws Exception {
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home starts an activity once its catalogue is loaded; taking that intent here clears
        // it, so assertCourseOpened sees only the course launch.
        Waits.idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        shadowOf(home).getNextStartedActivity();
        LanguageRepository languages = home.languageViewModel.localSource;
        // Marks language 2 as learning inside a transaction on the repository's Realm, the state
        // in which these tests expect a tap to show the download sheet.
        languages.openRealm().executeTransaction(realm -> languages.markLanguageLearning(2, realm));
    }

    /** Taps Python as the program does; returns the download sheet that the tap shows. */
    private DownloadDialog tapPython() throws Exception {
        // Calls the click handler the app uses when a language is picked, with the source name
        // Home.
        new LanguageItemClickHandler(home, "Home").onLanguageSelected(2);
        Waits.idleUntil(() -> home.getSupportFragmentManager().findFragmentByTag("BottomSheetDownloadSync") != null);
        return (DownloadDialog) home.getSupportFragmentManager().findFragmentByTag("BottomSheetDownloadSync");
    }

    /** Runs the service that the app asked to start, until it stops itself. */
    private static void runStartedService() throws Exception {
        // Under Robolectric startService only records the request, so the service is built from
        // that intent and started by hand with start id 1.
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        LanguageDataDownloadService service = Robolectric.buildService(LanguageDataDownloadService.class, request)
                .create().startCommand(0, 1).get();
        // The run counts as over once the service calls stopSelf, which these tests expect after
        // success and after failure.
        Waits.idleUntil(() -> shadowOf(service).isStoppedBySelf());
    }

    private void assertCourseOpened() throws Exception {
        Waits.idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent course = shadowOf(home).getNextStartedActivity();
        assertEquals(CourseLearnActivity.class.getName(), course.getComponent().getClassName());
        assertEquals(2, course.getIntExtra("languageId", -1));
    }

    @Test
    public void notDownloadedLanguageDownloadsWithProgressThenOpens() throws Exception {
        // Deletes Python's reference folder first, so the files checked at the end must have been
        // written by this download.
        File reference = new File(FileUtils.getInstance().filesDir, "Python");
        delete(reference);
        openHomeWithPythonLearning();
        DownloadDialog sheet = tapPython();
        runStartedService();

        assertEquals(80, sheet.binding.progressDownload.getProgress());
        assertCourseOpened();
        assertFalse(sheet.isAdded());
        assertTrue(new CourseRepository(Realm.getDefaultConfiguration()).countCoursesByLanguage(2) > 0);
        assertFalse(new ProgramRepository(Realm.getDefaultConfiguration()).getProgramsByLanguage(2).isEmpty());
        assertTrue(home.languageViewModel.localSource.getLanguage(2).isDownloaded());
        // The reference files may be written after the service stops, so this waits for both
        // instead of asserting at once.
        Waits.idleUntil(() -> new File(reference, "index.json").exists() && new File(reference, "lists.html").exists());
    }

    /**
     * Removes a file or a folder tree depth first, because File.delete fails on a folder that
     * still has children; for a missing path listFiles returns null and delete just returns false.
     */
    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    @Test
    public void failedDownloadShowsErrorOpensNothingOnCloseAndRetryDownloadsAgain() throws Exception {
        openHomeWithPythonLearning();
        // With the server down the first run fails; the sheet shows its error layout, and closing
        // it opens no course.
        BackendServer.stop();
        try {
            DownloadDialog sheet = tapPython();
            runStartedService();
            assertEquals(View.VISIBLE, sheet.binding.layoutError.getVisibility());
            sheet.binding.btnClose.performClick();
            Waits.idleUntil(() -> !sheet.isAdded());
            assertNull(shadowOf(home).peekNextStartedActivity());

            // The second tap runs once more while the server is down; then the server comes back,
            // Retry switches the sheet to its downloading layout, and a third run succeeds and
            // opens the course.
            DownloadDialog again = tapPython();
            runStartedService();
            BackendServer.start(base);
            again.binding.btnRetry.performClick();
            assertEquals(View.VISIBLE, again.binding.layoutDownloading.getVisibility());
            runStartedService();
            assertCourseOpened();
        } finally {
            // Starts the server again whatever happened, so later tests have it.
            BackendServer.start(base);
        }
    }

    @Test
    public void failedProgramDownloadShowsTheError() throws Exception {
        openHomeWithPythonLearning();
        // The courses come from the server; the programs' request finds none.
        ApiService server = PhApplication.instance.getApi();
        // Builds a dynamic proxy that sends fetchPrograms to a Retrofit client at port 1 of
        // localhost and every other call to the app's own service, then puts it into
        // PhApplication's api field by reflection.
        ApiService unreachable = new Retrofit.Builder().baseUrl("http://127.0.0.1:1/")
                .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService.class);
        ReflectionHelpers.setField(PhApplication.instance, "api", Proxy.newProxyInstance(ApiService.class.getClassLoader(),
                new Class<?>[]{ApiService.class}, (proxy, method, args) ->
                        method.invoke(method.getName().equals("fetchPrograms") ? unreachable : server, args)));
        DownloadDialog sheet = tapPython();
        runStartedService();
        // The course rows stay stored even though the sheet shows the error.
        Waits.idleUntil(() -> sheet.binding.layoutError.getVisibility() == View.VISIBLE);
        assertTrue(new CourseRepository(Realm.getDefaultConfiguration()).countCoursesByLanguage(2) > 0);
    }

    /** Runs the service on a request until it stops itself; returns how the run ended. */
    private static String runDownload(Intent request) throws Exception {
        // Collects end states in arrival order; a run that sent both broadcasts would return
        // complete,error.
        List<String> ends = new ArrayList<>();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.hasExtra("download_complete")) ends.add("complete");
                if (intent.hasExtra("download_error")) ends.add("error");
            }
        };
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication());
        // Registered before the service starts so no end broadcast is missed; only intents with
        // the action download reach it.
        manager.registerReceiver(receiver, new IntentFilter("download"));
        // startService records the request on the application, where runStartedService picks it up
        // as the next started service.
        RuntimeEnvironment.getApplication().startService(request);
        runStartedService();
        // Waits for at least one end broadcast before unregistering the receiver.
        Waits.idleUntil(() -> !ends.isEmpty());
        manager.unregisterReceiver(receiver);
        return String.join(",", ends);
    }

    @Test
    public void anArchiveRefusedOrNotWrittenEndsInErrorAndLeavesTheLanguageNotDownloaded() throws Exception {
        // Inserts a Python row with id 2, which the last assertion of this test reads back.
        com.torlania.java.models.language.ModelLanguage python = new com.torlania.java.models.language.ModelLanguage();
        python.setLanguageId(2);
        python.setName("Python");
        Realm realm = Realm.getInstance(Realm.getDefaultConfiguration());
        realm.executeTransaction(r -> r.insert(python));
        realm.close();
        LanguageRepository languages = new LanguageRepository(Realm.getDefaultConfiguration());

        // The server refuses the next request for this archive with 503, so the first run ends in
        // error.
        BackendServer.failNext("/reference/2.zip", 503);
        assertEquals("error", runDownload(request(base + "reference/2.zip")));

        // A file where the language's folder goes: the archive can't be written there.
        File folder = new File(FileUtils.getInstance().filesDir, "Python");
        delete(folder);
        assertTrue(folder.createNewFile());
        try {
            assertEquals("error", runDownload(request(base + "reference/2.zip")));
            // The language row stays not downloaded; finally removes the blocking file so later
            // tests can create the folder.
            assertFalse(languages.getLanguage(2).isDownloaded());
        } finally {
            delete(folder);
        }
    }

    /**
     * Builds a service request for one Python reference archive at zipPath; the language extra is
     * added only when ids are given, so a call with none sends no language list.
     */
    private static Intent request(String zipPath, Integer... languageIds) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LanguageDataDownloadService.class);
        if (languageIds.length > 0) {
            intent.putIntegerArrayListExtra("language", new ArrayList<>(Arrays.asList(languageIds)));
        }
        return intent.putExtra("courses.ref", new ArrayList<>(Arrays.asList(new ModelReference(zipPath, true, 2, "Python"))));
    }

    @Test
    public void downloadEndsInErrorOnlyWhenAPartFails() throws Exception {
        // An archive that can't be fetched ends the download with the error, not as done.
        assertEquals("error", runDownload(request("http://127.0.0.1:1/2.zip")));

        // Asked again, as the retry does, a download whose content is already stored completes.
        Intent request = request(base + "reference/2.zip", 2);
        // The same request runs twice and completes both times.
        assertEquals("complete", runDownload(request));
        assertEquals("complete", runDownload(request));
    }
}

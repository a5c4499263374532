/*
 * Checks that merging the server's language catalogue into Realm keeps local state. A stored Java
 * row with learning, pursuing and downloaded set keeps all three after the sync, while a language
 * known only from the catalogue arrives with them clear. The catalogue is fetched synchronously
 * from the local backend and handed to LanguageDataSyncer, and the test idles until its callback
 * reports success.
 */
package app.language.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.torlania.java.PhApplication;
import com.torlania.java.Waits;
import com.torlania.java.models.language.ModelLanguage;
import com.torlania.java.models.language.ModelLanguageResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.common.Callback;
import app.data.realm.LanguageRepository;
import backend.BackendServer;
import cpp.programming.R;
import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class LanguageDataSyncerTest {

    @Test
    public void mergeKeepsLocalLearningPursuingAndDownloadedFlags() throws Exception {
        BackendServer.start(RuntimeEnvironment.getApplication().getString(R.string.api_base_url));
        // Local row for language 4, stored before the sync with all three flags set.
        ModelLanguage local = new ModelLanguage();
        local.setLanguageId(4);
        local.setName("Java");
        local.setLearning(true);
        local.setPursuing(true);
        local.setDownloaded(true);
        Realm realm = Realm.getInstance(Realm.getDefaultConfiguration());
        realm.executeTransaction(r -> r.insert(local));
        realm.close();
        // execute() runs the call on this thread, so the catalogue is ready before syncing.
        ModelLanguageResponse catalogue = PhApplication.instance.getApi().fetchLanguages().execute().body();

        // A one-element array lets the anonymous callback record completion, since it cannot
        // assign a local variable.
        boolean[] done = new boolean[1];
        new LanguageDataSyncer().syncLanguages(catalogue.getData(), new Callback() {
            @Override
            public void onSuccess() {
                done[0] = true;
            }

            @Override
            public void onError(Throwable throwable) {
                // An error is rethrown as an assertion failure carrying its cause.
                throw new AssertionError(throwable);
            }
        });
        Waits.idleUntil(() -> done[0]);

        LanguageRepository repository = new LanguageRepository(Realm.getDefaultConfiguration());
        // Three rows in all: the local Java row is merged with its catalogue entry instead of
        // being added beside it.
        assertEquals(3, repository.getAllLanguages().size());
        ModelLanguage java = repository.getLanguage(4);
        assertTrue(java.isLearning() && java.isPursuing() && java.isDownloaded());
        // The icon comes from the server's reply, so the merge takes server fields while keeping
        // the local flags.
        assertTrue(java.getIcon().startsWith("http://127.0.0.1"));
        ModelLanguage python = repository.getLanguage(2);
        assertFalse(python.isLearning() || python.isPursuing() || python.isDownloaded());
    }
}

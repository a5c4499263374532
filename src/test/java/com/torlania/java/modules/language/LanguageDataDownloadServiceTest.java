package com.torlania.java.modules.language;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.torlania.java.models.language.ModelReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendServer;
import cpp.programming.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LanguageDataDownloadServiceTest {

    /** Runs the service on a request until it stops itself; returns how each run ended. */
    private static String runDownload(Intent request) throws InterruptedException {
        List<String> ends = new ArrayList<>();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.hasExtra("download_complete")) ends.add("complete");
                if (intent.hasExtra("download_error")) ends.add("error");
            }
        };
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication());
        manager.registerReceiver(receiver, new IntentFilter("download"));
        LanguageDataDownloadService service = Robolectric.buildService(LanguageDataDownloadService.class, request)
                .create().startCommand(0, 1).get();
        for (int i = 0; i < 500 && !shadowOf(service).isStoppedBySelf(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
        manager.unregisterReceiver(receiver);
        return String.join(",", ends);
    }

    private static Intent request(String zipPath, Integer... languageIds) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LanguageDataDownloadService.class);
        if (languageIds.length > 0) {
            intent.putIntegerArrayListExtra("language", new ArrayList<>(Arrays.asList(languageIds)));
        }
        return intent.putExtra("courses.ref", new ArrayList<>(Arrays.asList(new ModelReference(zipPath, true, 2, "Python"))));
    }

    @Test
    public void downloadEndsInErrorOnlyWhenAPartFails() throws Exception {
        String base = RuntimeEnvironment.getApplication().getString(R.string.api_base_url);
        BackendServer.start(base);

        // An archive that can't be fetched ends the download with the error, not as done.
        assertEquals("error", runDownload(request("http://127.0.0.1:1/2.zip")));

        // Asked again, as the retry does, a download whose content is already stored completes.
        Intent request = request(base + "reference/2.zip", 2);
        assertEquals("complete", runDownload(request));
        assertEquals("complete", runDownload(request));
    }
}

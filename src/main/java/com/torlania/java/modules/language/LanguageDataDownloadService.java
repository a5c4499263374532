package com.torlania.java.modules.language;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.torlania.java.PhApplication;
import com.torlania.java.models.language.ModelReference;
import com.torlania.java.models.progresssync.LanguageItem;

import app.common.Callback;
import app.language.sync.CourseSyncManager;
import app.language.sync.DescriptionCallback;
import app.language.sync.LanguageSyncCallback;
import app.language.sync.LanguageZipDownloadCallback;
import app.language.sync.ProgramListCallback;

import java.util.ArrayList;

/**
 * Downloads the content of the selected languages in the background, one part after the other:
 * courses and quiz, then descriptions and programs, then each reference archive. Then
 * LanguageSyncCallback restores the saved progress. It reports to the download sheet with local
 * broadcasts of the action "download" and stops itself when done.
 */
public class LanguageDataDownloadService extends Service {

    /**
     * The last request, which the download sheet's retry sends again.
     */
    public static Intent lastRequest;

    public LanguageItem languageItem;
    public CourseSyncManager courseSyncManager;
    public ArrayList<Integer> languageIds;
    public ArrayList<ModelReference> references;
    public LanguageSyncCallback syncCallback;

    @Override
    @SuppressWarnings("unchecked")
    public int onStartCommand(Intent intent, int flags, int startId) {
        lastRequest = intent;
        languageIds = intent.getIntegerArrayListExtra("language");
        references = (ArrayList<ModelReference>) intent.getSerializableExtra("courses.ref");
        languageItem = (LanguageItem) intent.getSerializableExtra("language_sync_data");
        courseSyncManager = new CourseSyncManager();
        syncCallback = new LanguageSyncCallback(this);
        if (languageIds != null && languageIds.size() > 0) {
            courseSyncManager.fetchCourses(languageIds, new Step(40, this::downloadPrograms));
        } else {
            downloadReference(0);
        }
        return START_NOT_STICKY;
    }

    /**
     * Asks the descriptions of the languages, which are stored as they come, and their programs.
     */
    public void downloadPrograms() {
        for (Integer languageId : languageIds) {
            PhApplication.instance.getApi().getDescriptionAndIndex(languageId)
                    .enqueue(new DescriptionCallback(courseSyncManager));
        }
        PhApplication.instance.getApi().fetchPrograms(languageIds.toString().replace(" ", ""))
                .enqueue(new ProgramListCallback(courseSyncManager, languageIds,
                        new Step(60, () -> downloadReference(0))));
    }

    /**
     * Downloads the reference archive at index, then the next; after the last one the download
     * ends through LanguageSyncCallback.
     */
    public void downloadReference(int index) {
        if (references == null || index >= references.size()) {
            syncCallback.onSuccess();
            return;
        }
        ModelReference reference = references.get(index);
        PhApplication.instance.getApi().downloadZip(reference.getZipPath())
                .enqueue(new LanguageZipDownloadCallback(courseSyncManager, reference,
                        new Step(60 + 20 * (index + 1) / references.size(), () -> downloadReference(index + 1))));
    }

    public void updateProgress(int progress) {
        broadcast(new Intent("download").putExtra("download_progress", progress));
    }

    public void broadcast(Intent intent) {
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * The download is complete: the sheet closes and opens the course.
     */
    public static void handleSyncSuccess(LanguageDataDownloadService service) {
        service.broadcast(new Intent("download").putExtra("download_complete", true));
        service.stopSelf();
    }

    /**
     * The saved progress of the language item is not restored: the "sync" broadcast says so.
     */
    public static void handleItemFailure(LanguageDataDownloadService service) {
        service.broadcast(new Intent("sync").putExtra("sync_complete", false));
    }

    /**
     * The download failed: the sheet shows its error and retry.
     */
    public static void handleSyncFailure(LanguageDataDownloadService service) {
        service.broadcast(new Intent("download").putExtra("download_error", true));
        service.stopSelf();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * One finished part: reports its progress and starts the next part; a failure ends the
     * download through LanguageSyncCallback.
     */
    public class Step implements Callback {

        public final int progress;
        public final Runnable next;

        public Step(int progress, Runnable next) {
            this.progress = progress;
            this.next = next;
        }

        @Override
        public void onSuccess() {
            updateProgress(progress);
            next.run();
        }

        @Override
        public void onError(Throwable throwable) {
            syncCallback.onError(throwable);
        }
    }
}

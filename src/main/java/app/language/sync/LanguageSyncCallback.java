/*
 * Reacts to the end of a language data sync for the download service. On success it notifies the
 * service, then applies the service's language item as saved progress and reports 90 percent. It
 * then records the pursuing language and broadcasts a local "sync" intent with sync_complete set.
 * On error it logs, reports an item failure when an item exists, and then reports a sync failure.
 */
package app.language.sync;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.torlania.java.modules.language.LanguageDataDownloadService;

import app.data.realm.LanguageRepository;

import app.common.Callback;

import io.realm.Realm;

public class LanguageSyncCallback implements Callback {

    public final LanguageDataDownloadService service;

    public LanguageSyncCallback(LanguageDataDownloadService service) {
        this.service = service;
    }

    @Override
    public void onSuccess() {
        LanguageDataDownloadService.handleSyncSuccess(service);
        if (service.languageItem != null) {
            if (service.languageItem != null) {
                // A pursuing value of 1 selects the item's language id; -1 stands for none.
                int pursuingLanguageId = service.languageItem.getLanguagePursuing() == 1 ? service.languageItem.getLanguageId() : -1;
                try {
                    // Progress errors are only logged, and the 90 percent update in finally and
                    // the broadcast below still happen.
                    service.courseSyncManager.saveProgress(service.languageItem);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    service.updateProgress(90);
                }
                if (pursuingLanguageId != -1) new LanguageRepository(Realm.getDefaultConfiguration())
                        .setPursuingLanguage(pursuingLanguageId);
                // Delivered through LocalBroadcastManager, so only receivers registered in this
                // app for the "sync" action get it.
                Intent intent = new Intent("sync");
                intent.putExtra("sync_complete", true);
                LocalBroadcastManager.getInstance(service).sendBroadcast(intent);
            }
        }
    }

    @Override
    public void onError(Throwable error) {
        error.printStackTrace();
        if (service.languageItem != null) {
            LanguageDataDownloadService.handleItemFailure(service);
        }
        LanguageDataDownloadService.handleSyncFailure(service);
    }
}

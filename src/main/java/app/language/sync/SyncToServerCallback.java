package app.language.sync;

import androidx.annotation.NonNull;

import com.torlania.java.models.progresssync.SyncToServer;
import com.torlania.java.modules.language.ProgressSyncService;

import app.util.PrefsStore;

import p.b;
import p.c0;
import p.d_2;

/**
 * Records the server's updated time after a progress upload. Failures are only logged.
 */
public class SyncToServerCallback implements d_2<SyncToServer> {

    public SyncToServerCallback(ProgressSyncService service) {
        // nothing to do here
    }

    @Override
    public void a(@NonNull b<SyncToServer> call, @NonNull c0<SyncToServer> response) {
        // The stored sync time changes only when response.a.d is 200 and the message is "SUCCESS".
        // Any other reply leaves it unchanged.
        if (response.a.d == 200) {
            SyncToServer resp = response.b;
            if (resp != null) {
                if (resp.getMessage() != null && resp.getMessage().equals("SUCCESS")) {
                    PrefsStore.setSyncUpdatedTime(resp.getData().getUpdated_time());
                }
            }
        }
    }

    @Override
    public void b(@NonNull b<SyncToServer> call, @NonNull Throwable t) {
        t.printStackTrace();
    }
}

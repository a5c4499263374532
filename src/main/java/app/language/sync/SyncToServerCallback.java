package app.language.sync;

import androidx.annotation.NonNull;

import com.torlania.java.models.progresssync.SyncToServer;
import com.torlania.java.modules.language.ProgressSyncService;

import app.util.PrefsStore;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

/**
 * Records the server's updated time after a progress upload. Failures are only logged.
 */
public class SyncToServerCallback implements Callback<SyncToServer> {

    public SyncToServerCallback(ProgressSyncService service) {
        // nothing to do here
    }

    @Override
    public void onResponse(@NonNull Call<SyncToServer> call, @NonNull Response<SyncToServer> response) {
        // The stored sync time changes only when response.code() is 200 and the message is "SUCCESS".
        // Any other reply leaves it unchanged.
        if (response.code() == 200) {
            SyncToServer resp = response.body();
            if (resp != null) {
                if (resp.getMessage() != null && resp.getMessage().equals("SUCCESS")) {
                    PrefsStore.setSyncUpdatedTime(resp.getData().getUpdated_time());
                }
            }
        }
    }

    @Override
    public void onFailure(@NonNull Call<SyncToServer> call, @NonNull Throwable t) {
        t.printStackTrace();
    }
}

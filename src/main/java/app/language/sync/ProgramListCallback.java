/*
 * Handles the program list response for a set of languages. A successful response marks the first
 * language id as downloaded. When the body holds a program list, the list is inserted into the
 * default Realm asynchronously and the caller's callback is handed to CallbackNotifier when that
 * transaction completes or fails. Unsuccessful responses and network failures are passed to
 * onError.
 */
package app.language.sync;

import androidx.annotation.NonNull;

import com.torlania.java.models.language.ModelProgramResponse;

import app.data.realm.CallbackNotifier;
import app.data.realm.ProgramRepository;

import app.common.Callback;

import io.realm.RealmConfiguration;
import io.realm.Realm;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ProgramListCallback implements retrofit2.Callback<ModelProgramResponse> {

    public final CourseSyncManager manager;
    /**
     * A raw list whose first element is cast to int, so it must be non-empty and hold Integer
     * values.
     */
    public final List languageIds;
    public final Callback callback;

    public ProgramListCallback(CourseSyncManager manager, List languageIds, Callback callback) {
        this.manager = manager;
        this.languageIds = languageIds;
        this.callback = callback;
    }

    @Override
    public void onResponse(@NonNull Call<ModelProgramResponse> call,
                  @NonNull Response<ModelProgramResponse> response) {
        if (response.isSuccessful()) {
            // Marked before the body is examined, so the mark applies even when nothing ends up
            // stored.
            CourseSyncManager.markLanguageDownloaded(manager, (int) languageIds.get(0));
            final ModelProgramResponse programListResponse = response.body();
            if (programListResponse != null) {
                RealmConfiguration realmConfiguration = Realm.getDefaultConfiguration();
                if (programListResponse.getProgramList() != null) {
                    List programList = programListResponse.getProgramList();
                    // The insert runs as an asynchronous Realm transaction. The caller learns the
                    // outcome only when it finishes, unlike the immediate onSuccess below.
                    Realm.getInstance(realmConfiguration).executeTransactionAsync(realm -> ProgramRepository.insertPrograms(programList, realm),
                            () -> CallbackNotifier.complete(callback),
                            error -> CallbackNotifier.fail(callback, error));
                } else {
                    callback.onSuccess();
                }
            } else {
                // An empty body, or one with no program list, reports success at once.
                callback.onSuccess();
            }
        } else {
            // A non-success status is reported as a bare Exception that carries no message.
            callback.onError(new Exception());
        }
    }

    @Override
    public void onFailure(@NonNull Call<ModelProgramResponse> call, @NonNull Throwable t) {
        t.printStackTrace();
        callback.onError(t);
    }
}

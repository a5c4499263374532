package app.language.sync;

import androidx.annotation.NonNull;

import com.torlania.java.models.language.ModelProgramResponse;

import app.data.realm.CallbackNotifier;
import app.data.realm.ProgramRepository;

import app.common.Callback;

import app.model.realm.d0;
import app.model.realm.z;

import java.util.List;

import p.b;
import p.c0;
import p.d_2;

/**
 * Stores the program list fetched for a language and reports to the caller when that write ends.
 */
public class ProgramListCallback implements d_2<ModelProgramResponse> {

    public final CourseSyncManager manager;
    public final List programs;
    public final Callback callback;

    public ProgramListCallback(CourseSyncManager manager, List programs, Callback callback) {
        this.manager = manager;
        this.programs = programs;
        this.callback = callback;
    }

    @Override
    public void a(@NonNull b<ModelProgramResponse> call,
                  @NonNull c0<ModelProgramResponse> response) {
        if (response.a()) {
            // The first element must be an Integer language id; the cast unboxes it.
            CourseSyncManager.markLanguageDownloaded(manager, (int) programs.get(0));
            final ModelProgramResponse programListResponse = response.b;
            if (programListResponse != null) {
                d0 realmConfiguration = z.M();
                if (programListResponse.getProgramList() != null) {
                    List programList = programListResponse.getProgramList();
                    z.R(realmConfiguration).K(realm -> ProgramRepository.insertPrograms(programList, realm),
                            () -> CallbackNotifier.complete(callback),
                            error -> CallbackNotifier.fail(callback, error));
                }
            } else {
                // An empty body reports success at once. A body with a null program list reports
                // nothing, and so does a non-success response.
                callback.onSuccess();
            }
        }
    }

    @Override
    public void b(@NonNull b<ModelProgramResponse> call, @NonNull Throwable t) {
        // Network failures are logged but still reported as success, so the caller's sync
        // continues.
        callback.onSuccess();
        t.printStackTrace();
    }
}

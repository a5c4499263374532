/*
 * Stores the language descriptions returned by the API. A successful response whose data holds at
 * least one description has its descriptions object inserted or updated in the default Realm, in a
 * blocking transaction. Failures, unsuccessful responses and empty data are ignored, and nothing
 * is reported back.
 */
package app.language.sync;

import androidx.annotation.NonNull;

import com.torlania.java.models.course.description.ModelDescriptionData;
import com.torlania.java.models.course.description.ModelLanguageDescriptions;

import io.realm.Realm;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

public class DescriptionCallback implements Callback<ModelDescriptionData> {

    public DescriptionCallback(CourseSyncManager manager) {
    }

    @Override
    public void onResponse(@NonNull Call<ModelDescriptionData> call,
                  @NonNull Response<ModelDescriptionData> response) {
        if (response.isSuccessful()) {
            final ModelDescriptionData responseData = response.body();
            if (responseData != null && responseData.getData() != null) {
                ModelLanguageDescriptions languageDescriptions = responseData.getData()
                        .getLanguageDescriptions();
                // All three checks must pass, so a null or empty description list leaves the
                // stored descriptions as they were.
                if (languageDescriptions != null && languageDescriptions.getDescription() != null && languageDescriptions.getDescription().size() > 0) {
                    Realm.getInstance(Objects.requireNonNull(Realm.getDefaultConfiguration()))
                            .executeTransaction(realm -> realm.insertOrUpdate(languageDescriptions));
                }
            }
        }
    }

    @Override
    public void onFailure(@NonNull Call<ModelDescriptionData> call, @NonNull Throwable t) {
    }
}

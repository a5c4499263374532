/*
 * Feeds the search screen with the language list from the API and hides its progress whatever the
 * outcome. A successful body replaces the screen's languages and redraws them, and a failure shows
 * a generic alert.
 */
package app.discount;

import androidx.annotation.NonNull;

import com.torlania.java.models.language.ModelOnlyLanguageResponse;
import com.torlania.java.modules.home.SearchCourseActivity;

import cpp.programming.R;

import app.util.SnackbarUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

public class SearchCourseCallback implements Callback<ModelOnlyLanguageResponse> {

    public final SearchCourseActivity activity;

    public SearchCourseCallback(SearchCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(@NonNull Call<ModelOnlyLanguageResponse> call, @NonNull Response<ModelOnlyLanguageResponse> response) {
        activity.hideProgress();
        // A non-success status or an empty body only hides progress; it shows no alert and leaves
        // the previous list in place.
        if (response.isSuccessful()) {
            ModelOnlyLanguageResponse modelOnlyLanguageResponse = response.body();
            if (modelOnlyLanguageResponse != null) {
                activity.languages = modelOnlyLanguageResponse.getData();
                // A missing list becomes an empty one, so showLanguages gets no null list from
                // this path.
                if (activity.languages == null) {
                    activity.languages = new ArrayList<>();
                }
                activity.showLanguages();
            }
        }
    }

    @Override
    public void onFailure(@NonNull Call<ModelOnlyLanguageResponse> call, @NonNull Throwable t) {
        activity.hideProgress();
        // Every network failure gets the same generic message, whatever its cause.
        SnackbarUtils.showAlert(activity, activity.getString(R.string.msg_error), false, null);

    }
}

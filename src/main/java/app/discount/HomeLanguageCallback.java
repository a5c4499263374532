/*
 * Handles the reply to the home language request made by the main screen, hiding the loading
 * shimmer in every outcome. A successful body is cached in prefs as JSON under "homeData", and the
 * courses of every category are merged into one set. When that set holds a language with id 4, the
 * full category map is stored on the view model and synced to the local store, and that language
 * is opened. A failure shows the error view with either a no-internet snackbar offering retry or a
 * generic alert.
 */
package app.discount;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.torlania.java.models.language.ModelLanguage;
import com.torlania.java.models.language.ModelLanguageData;
import com.torlania.java.models.language.ModelLanguageResponse;
import com.torlania.java.modules.home.MainActivity;

import cpp.programming.R;

import app.util.PrefsStore;
import app.util.SnackbarUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

public class HomeLanguageCallback implements Callback<ModelLanguageResponse> {

    public final MainActivity activity;

    public HomeLanguageCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(@NonNull Call<ModelLanguageResponse> call, @NonNull Response<ModelLanguageResponse> response) {
        activity.binding.loadingView.hideShimmer();
        if (response.isSuccessful()) {
            ModelLanguageResponse languageData = response.body();
            if (languageData != null) {
                // A caching failure is only logged, so a body that cannot be stored is still
                // processed.
                try {
                    String homeJson = new Gson().toJson(languageData, ModelLanguageResponse.class);
                    SharedPreferences.Editor editor = PrefsStore.getPrefs().edit();
                    editor.putString("homeData", homeJson).apply();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Map<String, ModelLanguageData> map = languageData.getData();
                // The set drops courses listed in more than one category, as far as the language
                // type's equality allows, and its iteration order is not defined.
                HashSet<ModelLanguage> modelHashSet = new HashSet<>();
                for (Map.Entry<String, ModelLanguageData> entry : map.entrySet()) {
                    ModelLanguageData modelLanguageData = entry.getValue();
                    List<ModelLanguage> modelLanguageList = modelLanguageData.getCourses();
                    modelHashSet.addAll(modelLanguageList);
                }

                List<ModelLanguage> languages = new ArrayList<>(modelHashSet);
                // When no language has id 4, nothing is stored on the view model, synced or
                // opened.
                for (int i = 0; i < languages.size(); i++) {
                    if (languages.get(i).getLanguageId() == 4) {
                        activity.languageViewModel.languageMap = map;
                        activity.languageViewModel.repository.syncLanguages(map, null);
                        activity.openCourse(languages.get(i));
                    }
                }
            }
        }
    }

    @Override
    public void onFailure(@NonNull Call<ModelLanguageResponse> call, @NonNull Throwable t) {
        activity.binding.loadingView.hideShimmer();
        activity.binding.errorView.setVisibility(View.VISIBLE);
        // A "failed to connect to" message, in any case, gives the no-internet snackbar with retry.
        // Any other failure gives the generic alert.
        if (!TextUtils.isEmpty(t.getMessage()) && t.getMessage().toLowerCase().contains("failed to connect to")) {
            // The retry action reloads through the main screen using this callback's activity.
            SnackbarUtils.showAlertSnackbar(activity.binding.layoutRoot, activity.getString(R.string.err_no_internet_access), true, null, v -> MainActivity.retryLoading(activity), null, false);
        } else {
            SnackbarUtils.showAlert(activity, activity.getString(R.string.msg_error), false, null);
        }
    }
}

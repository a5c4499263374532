/*
 * Handles the Retrofit reply carrying a ModelLanguageSimilarResponse for
 * FullCourseCompletionActivity. A successful reply with a non-empty language list fills the
 * activity's topLanguages RecyclerView through a horizontal LanguageAdapter. A failed HTTP status
 * is logged and shown as a toast with the code. A network failure shows the generic error alert as
 * a snackbar.
 */
package app.course.quiz;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torlania.java.PhApplication;
import com.torlania.java.models.getstarted.ModelLanguageSimilarResponse;
import com.torlania.java.models.language.ModelLanguage;
import com.torlania.java.modules.course.FullCourseCompletionActivity;

import cpp.programming.R;

import app.util.SnackbarUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

public class SimilarLanguagesCallback implements Callback<ModelLanguageSimilarResponse> {
    public final FullCourseCompletionActivity activity;

    public SimilarLanguagesCallback(FullCourseCompletionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(@NonNull Call<ModelLanguageSimilarResponse> call, @NonNull Response<ModelLanguageSimilarResponse> response) {
        // The loader is hidden first, so it also goes away on the early returns below.
        this.activity.hideLoader();
        // A null body takes the error path even when response.isSuccessful() holds. A null or empty list
        // shows nothing and no message.
        if (response.isSuccessful() && response.body() != null) {
            // body() is read again for each step; Retrofit returns the same parsed object each
            // time.
            if (response.body().getModelLanguages() != null) {
                List<ModelLanguage> modelLanguages = response.body().getModelLanguages();
                if (modelLanguages != null && modelLanguages.size() > 0) {
                    // Each successful reply sets a new horizontal layout manager and adapter,
                    // replacing whatever the list showed before.
                    activity.binding.topLanguages.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                    // Passing false for locked makes every row tappable, and the null source goes
                    // on to LanguageItemClickHandler.
                    LanguageAdapter adapter = new LanguageAdapter(activity, modelLanguages, false, null);
                    activity.binding.topLanguages.setAdapter(adapter);
                }
                return;
            }
            return;
        }
        // The code is logged before the toast, so it is recorded even when there is no context to
        // show the toast in.
        PhApplication.instance.logger.log("" + response.code());
        Context applicationContext = this.activity.getApplicationContext();
        // The toast shows response.code() as text, using the application context rather than the
        // activity.
        String message = String.valueOf(response.code());
        if (applicationContext != null) {
            Toast.makeText(applicationContext, message, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onFailure(@NonNull Call<ModelLanguageSimilarResponse> call, @NonNull Throwable t) {
        this.activity.hideLoader();
        t.printStackTrace();
        SnackbarUtils.showAlert(this.activity, this.activity.getString(R.string.msg_error), false, null);
    }
}

/*
 * Handles the single-course price reply by copying its pro status and expiry time into stored
 * preferences. The activity passed to the constructor is not kept, and a failed call leaves stored
 * values unchanged.
 */
package app.language.sync;

import androidx.annotation.NonNull;

import com.torlania.java.models.course.coursepricing.ModelSingleCoursePriceResponse;
import com.torlania.java.models.course.coursepricing.ModelSingleCoursePriceResponseData;
import com.torlania.java.modules.language.ProgressSyncActivity;

import app.util.PrefsStore;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

public class CoursePriceCallback implements Callback<ModelSingleCoursePriceResponse> {

    public CoursePriceCallback(ProgressSyncActivity activity) {
    }

    @Override
    public void onResponse(@NonNull Call<ModelSingleCoursePriceResponse> call, @NonNull Response<ModelSingleCoursePriceResponse> response) {
        ModelSingleCoursePriceResponse body = response.body();
        // A missing body or data object skips both writes, so the promo flag and expiry time
        // stored earlier stay as they were.
        if (body != null) {
            ModelSingleCoursePriceResponseData responseData = body.getIndividualCoursePriceResponseData();
            if (responseData != null) {
                PrefsStore.setPromoUser(responseData.getProStatus());
                String expiryTime = responseData.getExpiryTime();
                // The expiry string is stored exactly as returned, and apply() saves the edit in
                // the background without blocking this callback.
                PrefsStore.getPrefs().edit().putString("promo.expiretime", expiryTime).apply();
            }
        }
    }

    @Override
    public void onFailure(@NonNull Call<ModelSingleCoursePriceResponse> call, @NonNull Throwable t) {
    }
}

/*
 * Stores true under three.topic through CommonUtils.putBoolean when the response is successful.
 * Failures and unsuccessful responses leave the stored value unchanged.
 */
package app.topic;

import androidx.annotation.NonNull;

import com.torlania.java.models.BaseResponse;

import app.util.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ThreeTopicCallback implements Callback<BaseResponse> {
    @Override
    public void onResponse(@NonNull Call<BaseResponse> call
            , @NonNull Response<BaseResponse> response) {
        if (response.isSuccessful()) {
            CommonUtils.putBoolean("three.topic", true);
        }
    }

    @Override
    public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t) {

    }
}

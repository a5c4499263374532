package app.auth.signup;

import androidx.annotation.NonNull;

import com.torlania.java.models.signup.LoginResponse;

import app.common.Callback;

import com.google.gson.Gson;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

public class SignUpResponseCallback implements retrofit2.Callback<LoginResponse> {

    public final Callback callback;

    public SignUpResponseCallback(final RealmViewModel viewModel, final Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(@NonNull Call<LoginResponse> call, @NonNull Response<LoginResponse> response) {
        if (response.code() == 200) {
            LoginResponse loginResponse = response.body();
            if (loginResponse != null && loginResponse.getMessage() != null) {
                switch (loginResponse.getMessage()) {
                    case "SUCCESS":
                        SessionManager.getInstance().saveLoginData(loginResponse.getData(), callback);
                        break;

                    case "UNSUCCESS":
                    case "Not Found":
                        callback.onError(new Throwable(loginResponse.getReason()));
                        break;
                }
            }
        } else if (response.code() == 400 || (response.code() == 500 && response.errorBody() != null)) {
            try {
                if (response.errorBody() != null) {
                    LoginResponse loginResponse = new Gson().fromJson(response.errorBody().string(),
                        LoginResponse.class);

                    callback.onError(new Throwable(loginResponse.getMessage()));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(@NonNull Call<LoginResponse> call, @NonNull Throwable t) {
        t.printStackTrace();
        callback.onError(t);
    }
}

/*
 * Turns a Retrofit login response into a call on the app's Callback listener. A 200 reply whose
 * message is "SUCCESS" passes the response data and the listener to SessionManager.saveLoginData,
 * and any other message reports the reply's reason as an error. A 400, or a 500 with an error
 * body, has that body parsed with Gson into a LoginResponse, and its reason is reported. Other
 * statuses and failed calls report an error.
 */
package app.auth.signup;

import androidx.annotation.NonNull;

import com.torlania.java.PhApplication;
import com.torlania.java.models.signup.LoginResponse;

import cpp.programming.R;

import app.common.Callback;

import com.google.gson.Gson;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

public class LoginResponseCallback implements retrofit2.Callback<LoginResponse> {

    public final Callback listener;

    public LoginResponseCallback(final RecoverPasswordViewModel viewModel, final Callback listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(@NonNull Call<LoginResponse> call, @NonNull Response<LoginResponse> response) {
        // Only 200 reads the body, so a 201 falls to the last branch and gets the generic error.
        if (response.code() == 200) {
            LoginResponse loginResponse = response.body();
            if (loginResponse != null && loginResponse.getMessage() != null) {
                switch (loginResponse.getMessage()) {
                    case "SUCCESS":
                        SessionManager.getInstance().saveLoginData(loginResponse.getData(), listener);
                        break;

                    // Both messages share the default branch with any unknown message.
                    case "UNSUCCESS":
                    case "Not Found":
                    default:
                        listener.onError(new Throwable(loginResponse.getReason()));
                        break;
                }
            } else {
                listener.onError(new Throwable(PhApplication.instance.getString(R.string.msg_error)));
            }
        } else if (response.code() == 400 || (response.code() == 500 && response.errorBody() != null)) {
            try {
                if (response.errorBody() != null) {
                    // Reading the body with string() can throw the IOException caught below.
                    LoginResponse loginResponse = new Gson().fromJson(response.errorBody().string(),
                        LoginResponse.class);

                    listener.onError(new Throwable(loginResponse.getReason()));
                }
            } catch (IOException e) {
                e.printStackTrace();
                listener.onError(e);
            }
        } else {
            listener.onError(new Throwable(PhApplication.instance.getString(R.string.msg_error)));
        }
    }

    @Override
    public void onFailure(@NonNull Call<LoginResponse> call, @NonNull Throwable t) {
        t.printStackTrace();
        listener.onError(t);
    }
}

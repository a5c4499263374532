/*
 * Turns a Retrofit LoginResponse reply into one outcome on the wrapped Callback. When built with a
 * provider name, the social branch runs. There, a success with a valid email saves the login and
 * notifies through SignInSuccessCallback, while a success without one posts the reply as an event
 * instead. Without a provider name, every reply goes to onSignUpResponse.
 */
package app.auth.signup;

import android.text.TextUtils;
import android.util.Patterns;

import androidx.annotation.NonNull;

import com.torlania.java.PhApplication;
import com.torlania.java.models.signup.LoginResponse;
import com.torlania.java.models.signup.SignUpEmailResponse;

import cpp.programming.R;

import app.common.Callback;
import app.model.IndexedBundle;
import com.google.gson.Gson;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Handles the server reply to a social sign-up, or, made without a sign-in mode, to an email
 * sign-up or a social account's details update. A reply that is not a success, whatever its
 * status, reaches the callback's onError.
 */
public class SignUpResponseCallback implements retrofit2.Callback<LoginResponse> {

    /**
     * Provider name such as "facebook" or "google". Null selects the onSignUpResponse path.
     */
    public final String from;
    public final Callback callback;

    public SignUpResponseCallback(SocialSignUpViewModel viewModel, String from, Callback callback) {
        this.from = from;
        this.callback = callback;
    }

    public SignUpResponseCallback(final RealmViewModel viewModel, final Callback callback) {
        this.from = null;
        this.callback = callback;
    }


    @Override
    public void onResponse(@NonNull Call<LoginResponse> call, @NonNull Response<LoginResponse> response) {
        if (from == null) {
            onSignUpResponse(response);
            return;
        }
        switch (response.code()) {
            case 200:
                final LoginResponse socialResponse = response.body();
                // Only the exact message "SUCCESS" counts. Any other message, or a null body, is
                // an error.
                if (socialResponse != null && socialResponse.getMessage() != null && socialResponse.getMessage().equals("SUCCESS")) {


                    String email = socialResponse.getData().getEmail();
                    // A null email becomes "" in the data, but the local variable keeps the
                    // original, so the check below still sees null.
                    socialResponse.getData().setEmail(email != null && !TextUtils.isEmpty(email) ? email : "");

                    // Only a well-formed email lets the login be saved here. Otherwise the data,
                    // with its sign-in mode set, goes out as JSON in the extras of IndexedBundle(40).
                    if (email != null && !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()) {

                        // The save is asynchronous, so the callback hears success only after the
                        // realm write completes.
                        SessionManager.getInstance().saveLoginData(socialResponse.getData(), new SignInSuccessCallback(this));

                    } else {

                        // On this branch the callback gets neither success nor error; the event is
                        // the only outcome.
                        socialResponse.getData().setSigninMode(from);
                        Gson jsonConverter = new Gson();

                        IndexedBundle redirectSignUpItem = new IndexedBundle(40);
                        redirectSignUpItem.extras = jsonConverter.toJson(socialResponse);
                        EventBus.getDefault().post(redirectSignUpItem);
                    }
                } else {
                    // Uses the server's reason when present, otherwise the generic error string.
                    callback.onError(socialResponse != null && socialResponse.getReason() != null
                            ? new Throwable(socialResponse.getReason()) : new Throwable(PhApplication.instance.getString(R.string.msg_error)));
                }
                break;

            case 400:
            case 500:
                // 400 and 500 are handled together. With no error body there is nothing to parse,
                // so the generic message is used.
                if (response.errorBody() == null) {
                    callback.onError(new Throwable(PhApplication.instance.getString(R.string.msg_error)));
                    return;
                }

                try {
                    // The error body is read as a string and parsed as SignUpEmailResponse. A read
                    // failure is passed on as the IOException itself.
                    SignUpEmailResponse signUpEmailResponse = new Gson().fromJson(response.errorBody().string(), SignUpEmailResponse.class);
                    callback.onError(new Throwable(signUpEmailResponse.getReason()));
                } catch (IOException e) {
                    e.printStackTrace();
                    callback.onError(e);
                }
                break;

            default:
                // Any other status, such as 401 or 404, gets the generic message.
                callback.onError(new Throwable(PhApplication.instance.getString(R.string.msg_error)));
                break;
        }
    }

    @Override
    public void onFailure(@NonNull Call<LoginResponse> call, @NonNull Throwable t) {
        if (from == null) {
            t.printStackTrace();
            callback.onError(t);
            return;
        }
        // Only the message is kept here, whereas the other path passes the original throwable.
        callback.onError(new Throwable(t.getMessage()));
        t.printStackTrace();
    }

    /**
     * The reply to an email sign-up or a details update: on "SUCCESS" the login data is stored
     * before the callback hears.
     */
    public void onSignUpResponse(@NonNull Response<LoginResponse> response) {
        // Codes are checked in order: first 200, then 400 or a 500 that has an error body.
        // Everything else, including a 500 with no body, gets the generic error.
        if (response.code() == 200) {
            LoginResponse loginResponse = response.body();
            if (loginResponse != null && loginResponse.getMessage() != null) {
                switch (loginResponse.getMessage()) {
                    case "SUCCESS":
                        SessionManager.getInstance().saveLoginData(loginResponse.getData(), callback);
                        break;

                    // These named messages fall through to default, so every message except
                    // "SUCCESS" reports the server's reason.
                    case "UNSUCCESS":
                    case "Not Found":
                    default:
                        callback.onError(new Throwable(loginResponse.getReason()));
                        break;
                }
            } else {
                callback.onError(new Throwable(PhApplication.instance.getString(R.string.msg_error)));
            }
        } else if (response.code() == 400 || (response.code() == 500 && response.errorBody() != null)) {
            try {
                if (response.errorBody() != null) {
                    // Here the error body is parsed as LoginResponse, not as SignUpEmailResponse
                    // as in the social branch.
                    LoginResponse loginResponse = new Gson().fromJson(response.errorBody().string(),
                        LoginResponse.class);

                    callback.onError(new Throwable(loginResponse.getReason()));
                }
            } catch (IOException e) {
                e.printStackTrace();
                callback.onError(e);
            }
        } else {
            callback.onError(new Throwable(PhApplication.instance.getString(R.string.msg_error)));
        }
    }

}

/*
 * Drives the three-step password recovery over the app's Retrofit API: initiatePasswordRecovery
 * sends the email, verifyRecoveryCode sends the recovery code, and resetPassword sends the new
 * password. Each call enqueues an asynchronous request and reports through the caller's Callback,
 * either directly or by passing it on to SessionManager.updateField. verifyRecoveryCode and
 * resetPassword take the user id, and resetPassword also the token, from the session's login data;
 * the success paths of the earlier steps are where the USER_ID and TOKEN session fields are
 * written. All three map HTTP results the same way.
 */
package app.auth.signup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import com.torlania.java.PhApplication;
import com.torlania.java.models.BaseResponse;
import com.torlania.java.models.signup.LoginResponse;
import com.torlania.java.models.signup.ModelRecoverCode;
import com.torlania.java.models.signup.ModelRecoverPassInitiate;
import com.torlania.java.models.signup.ModelRecoverPassword;
import com.torlania.java.models.signup.RecoverCodeResponse;
import com.torlania.java.models.signup.RecoverInitiateResponse;

import cpp.programming.R;

import app.common.Callback;

import com.google.gson.Gson;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

public class RecoverPasswordViewModel extends ViewModel {

    /**
     * Sends the email with client set to android. On success the listener is not called here; it
     * goes to updateField along with the returned user id, so the caller hears the outcome of that
     * store.
     */
    public void initiatePasswordRecovery(final Callback listener, final String email) {
        final ModelRecoverPassInitiate modelPassInitiate = new ModelRecoverPassInitiate();
        modelPassInitiate.setClient("android");
        modelPassInitiate.setEmail(email);

        PhApplication.instance.getApi().recoverPasswordInitiate(modelPassInitiate).enqueue(
            new retrofit2.Callback<RecoverInitiateResponse>() {
                @Override
                public void onResponse(@NonNull Call<RecoverInitiateResponse> call,
                    @NonNull Response<RecoverInitiateResponse> response) {
                    // Response mapping shared by all three methods: a 200 whose body message is
                    // exactly SUCCESS is success; a 200 with another message reports the body's
                    // reason; a 200 with no body, and any status not handled below, report the
                    // generic msg_error string.
                    if (response.code() == 200) {
                        RecoverInitiateResponse recoverInitiateResponse = response.body();
                        if (recoverInitiateResponse != null) {
                            // Case-sensitive match: a message of success in lower case is treated
                            // as an error, and its reason is shown.
                            if (recoverInitiateResponse.getMessage().equals("SUCCESS")) {
                                SessionManager.getInstance()
                                    .updateField(SessionManager.Key.USER_ID, recoverInitiateResponse.getUserId(),
                                        listener);
                            } else {
                                listener.onError(
                                    new Throwable(recoverInitiateResponse.getReason()));
                            }
                        } else {
                            listener.onError(new Throwable(PhApplication.instance.getString(R.string.msg_error)));
                        }
                    } else if (response.code() == 400
                        || (response.code() == 500 && response.errorBody() != null)) {
                        try {
                            // The error body is parsed with Gson into the success response type,
                            // and its reason becomes the Throwable message; an IOException while
                            // reading the body is passed to the listener as is.
                            RecoverInitiateResponse baseResponse = new Gson().fromJson(response.errorBody().string(),
                                RecoverInitiateResponse.class);

                            listener.onError(new Throwable(baseResponse.getReason()));
                        } catch (IOException e) {
                            e.printStackTrace();
                            listener.onError(e);
                        }
                    } else {
                        listener.onError(new Throwable(PhApplication.instance.getString(R.string.msg_error)));
                    }
                }

                @Override
                public void onFailure(@NonNull Call<RecoverInitiateResponse> call, @NonNull Throwable t) {
                    t.printStackTrace();
                    listener.onError(t);
                }
            });
    }

    /**
     * Sends the code with the session's user id. On SUCCESS the returned token is stored through
     * updateField, which receives the listener and so reports the result.
     */
    public void verifyRecoveryCode(final Callback listener, final String code) {
        final ModelRecoverCode modelRecoverCode = new ModelRecoverCode();
        modelRecoverCode.setClient("android");
        // getLoginData() is dereferenced, so the session must hold login data; the user id is
        // whatever it contains at call time.
        modelRecoverCode.setUserId(SessionManager.getInstance().getLoginData().getUserid());
        modelRecoverCode.setVersion("123");
        modelRecoverCode.setCode(code);

        PhApplication.instance.getApi().recoverPasswordCode(modelRecoverCode).enqueue(
            new retrofit2.Callback<RecoverCodeResponse>() {
                @Override
                public void onResponse(@NonNull Call<RecoverCodeResponse> call,
                    @NonNull Response<RecoverCodeResponse> response) {
                    if (response.code() == 200) {
                        RecoverCodeResponse recoverCodeResponse = response.body();
                        if (recoverCodeResponse != null) {
                            if (recoverCodeResponse.getMessage().equals("SUCCESS")) {
                                SessionManager.getInstance()
                                    .updateField(SessionManager.Key.TOKEN, recoverCodeResponse.getToken(), listener);
                            } else {
                                listener.onError(
                                    new Throwable(recoverCodeResponse.getReason()));
                            }
                        } else {
                            listener.onError(new Throwable(PhApplication.instance.getString(R.string.msg_error)));
                        }
                    } else if (response.code() == 400
                        || (response.code() == 500 && response.errorBody() != null)) {
                        try {
                            // Unlike the other two methods, the error body is null-checked again
                            // and parsed as LoginResponse rather than this method's response type;
                            // only its reason is used.
                            if (response.errorBody() != null) {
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
                public void onFailure(@NonNull Call<RecoverCodeResponse> call, @NonNull Throwable t) {
                    t.printStackTrace();
                    listener.onError(t);
                }
            });
    }

    /**
     * Final step: sends the new password with the session's user id and token. Here SUCCESS calls
     * listener.onSuccess() directly, with no session update.
     */
    public void resetPassword(final Callback listener, final String password) {
        final ModelRecoverPassword modelRecoverPassword = new ModelRecoverPassword();
        modelRecoverPassword.setClient("android");
        modelRecoverPassword.setUserId(SessionManager.getInstance().getLoginData().getUserid());
        modelRecoverPassword.setPassword(password);
        // Both the user id and the token are read from the session's login data at call time, so
        // getLoginData() must be non-null.
        modelRecoverPassword.setToken(SessionManager.getInstance().getLoginData().getToken());
        modelRecoverPassword.setVersion("123");

        PhApplication.instance.getApi().recoverPassword(modelRecoverPassword).enqueue(new retrofit2.Callback<BaseResponse>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponse> call, @NonNull Response<BaseResponse> response) {
                if (response.code() == 200) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse != null) {
                        if (baseResponse.getMessage().equals("SUCCESS")) {
                            listener.onSuccess();
                        } else {
                            listener.onError(new Throwable(baseResponse.getReason()));
                        }
                    } else {
                        listener.onError(new Throwable(PhApplication.instance.getString(R.string.msg_error)));
                    }
                } else if (response.code() == 400
                    || (response.code() == 500 && response.errorBody() != null)) {
                    try {
                        BaseResponse baseResponse = new Gson().fromJson(response.errorBody().string(),
                            BaseResponse.class);

                        listener.onError(new Throwable(baseResponse.getReason()));
                    } catch (IOException e) {
                        e.printStackTrace();
                        listener.onError(e);
                    }
                } else {
                    listener.onError(new Throwable(PhApplication.instance.getString(R.string.msg_error)));
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t) {
                t.printStackTrace();
                listener.onError(t);
            }
        });
    }
}

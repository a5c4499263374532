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

import app.common.Callback;

import e.k.c.j_2;

import java.io.IOException;

import p.b;
import p.c0;
import p.d_2;

public class RecoverPasswordViewModel extends ViewModel {

    public void initiatePasswordRecovery(final Callback listener, final String email) {
        final ModelRecoverPassInitiate modelPassInitiate = new ModelRecoverPassInitiate();
        modelPassInitiate.setClient("android");
        modelPassInitiate.setEmail(email);

        PhApplication.instance.getApiService().recoverPasswordInitiate(modelPassInitiate).o0(
            new d_2<RecoverInitiateResponse>() {
                @Override
                public void a(@NonNull b<RecoverInitiateResponse> call,
                    @NonNull c0<RecoverInitiateResponse> response) {
                    if (response.a.d == 200) {
                        RecoverInitiateResponse recoverInitiateResponse = response.b;
                        if (recoverInitiateResponse != null) {
                            if (recoverInitiateResponse.getMessage().equals("SUCCESS")) {
                                SessionManager.getInstance()
                                    .updateField(4, recoverInitiateResponse.getUserId(),
                                        listener);
                            } else {
                                listener.onError(
                                    new Throwable(recoverInitiateResponse.getReason()));
                            }
                        }
                    } else if (response.a.d == 400
                        || (response.a.d == 500 && response.c != null)) {
                        try {
                            RecoverInitiateResponse baseResponse = new j_2().c(response.c.g(),
                                RecoverInitiateResponse.class);

                            listener.onError(new Throwable(baseResponse.getReason()));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void b(@NonNull b<RecoverInitiateResponse> call, @NonNull Throwable t) {
                    t.printStackTrace();
                    listener.onError(t);
                }
            });
    }

    public void verifyRecoveryCode(final Callback listener, final String code) {
        final ModelRecoverCode modelRecoverCode = new ModelRecoverCode();
        modelRecoverCode.setClient("android");
        modelRecoverCode.setUserId(SessionManager.getInstance().getLoginData().getUserid());
        modelRecoverCode.setVersion("123");
        modelRecoverCode.setCode(code);

        PhApplication.instance.getApiService().recoverPasswordCode(modelRecoverCode).o0(
            new d_2<RecoverCodeResponse>() {
                @Override
                public void a(@NonNull b<RecoverCodeResponse> call,
                    @NonNull c0<RecoverCodeResponse> response) {
                    if (response.a.d == 200) {
                        RecoverCodeResponse recoverCodeResponse = response.b;
                        if (recoverCodeResponse != null) {
                            if (recoverCodeResponse.getMessage().equals("SUCCESS")) {
                                SessionManager.getInstance()
                                    .updateField(7, recoverCodeResponse.getToken(), listener);
                            } else {
                                listener.onError(
                                    new Throwable(recoverCodeResponse.getReason()));
                            }
                        }
                    } else if (response.a.d == 400
                        || (response.a.d == 500 && response.c != null)) {
                        try {
                            if (response.c != null) {
                                LoginResponse loginResponse = new j_2().c(response.c.g(),
                                    LoginResponse.class);

                                listener.onError(new Throwable(loginResponse.getReason()));
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void b(@NonNull b<RecoverCodeResponse> call, @NonNull Throwable t) {
                    t.printStackTrace();
                    listener.onError(t);
                }
            });
    }

    public void resetPassword(final Callback listener, final String password) {
        final ModelRecoverPassword modelRecoverPassword = new ModelRecoverPassword();
        modelRecoverPassword.setClient("android");
        modelRecoverPassword.setUserId(SessionManager.getInstance().getLoginData().getUserid());
        modelRecoverPassword.setPassword(password);
        modelRecoverPassword.setToken(SessionManager.getInstance().getLoginData().getToken());
        modelRecoverPassword.setVersion("123");

        PhApplication.instance.getApiService().recoverPassword(modelRecoverPassword).o0(new d_2<BaseResponse>() {
            @Override
            public void a(@NonNull b<BaseResponse> call, @NonNull c0<BaseResponse> response) {
                if (response.a.d == 200) {
                    BaseResponse baseResponse = response.b;
                    if (baseResponse != null) {
                        if (baseResponse.getMessage().equals("SUCCESS")) {
                            listener.onSuccess();
                        } else {
                            listener.onError(new Throwable(baseResponse.getReason()));
                        }
                    }
                } else if (response.a.d == 400
                    || (response.a.d == 500 && response.c != null)) {
                    try {
                        BaseResponse baseResponse = new j_2().c(response.c.g(),
                            BaseResponse.class);

                        listener.onError(new Throwable(baseResponse.getReason()));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void b(@NonNull b<BaseResponse> call, @NonNull Throwable t) {
                t.printStackTrace();
                listener.onError(t);
            }
        });
    }
}

package app.auth.signup;

import androidx.annotation.NonNull;

import com.torlania.java.models.signup.LoginResponse;

import app.common.Callback;

import e.k.c.j_2;

import java.io.IOException;

import p.b;
import p.c0;
import p.d_2;

public class SignUpResponseCallback implements d_2<LoginResponse> {

    public final Callback callback;

    public SignUpResponseCallback(final RealmViewModel viewModel, final Callback callback) {
        this.callback = callback;
    }

    @Override
    public void a(@NonNull b<LoginResponse> call, @NonNull c0<LoginResponse> response) {
        if (response.a.d == 200) {
            LoginResponse loginResponse = response.b;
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
        } else if (response.a.d == 400 || (response.a.d == 500 && response.c != null)) {
            try {
                if (response.c != null) {
                    LoginResponse loginResponse = new j_2().c(response.c.g(),
                        LoginResponse.class);

                    callback.onError(new Throwable(loginResponse.getMessage()));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void b(@NonNull b<LoginResponse> call, @NonNull Throwable t) {
        t.printStackTrace();
        callback.onError(t);
    }
}

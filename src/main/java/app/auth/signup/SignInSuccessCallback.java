package app.auth.signup;

import app.common.Callback;
import app.model.IndexedBundle;

import org.greenrobot.eventbus.EventBus;

/**
 * Runs once the login data has been persisted. It notifies the original callback first and then
 * posts IndexedBundle(30); errors go straight through.
 */
public class SignInSuccessCallback implements Callback {

    public final SignUpResponseCallback responseCallback;

    public SignInSuccessCallback(SignUpResponseCallback responseCallback) {
        this.responseCallback = responseCallback;
    }

    @Override
    public void onSuccess() {
        responseCallback.callback.onSuccess();

        EventBus.getDefault().post(new IndexedBundle(30));
    }

    @Override
    public void onError(Throwable throwable) {
        responseCallback.callback.onError(throwable);
    }
}

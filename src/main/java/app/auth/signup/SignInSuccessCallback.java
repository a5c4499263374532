package app.auth.signup;

import app.common.Callback;
import app.model.TaggedItem;

import o.a.a.c;

/**
 * Runs once the login data has been persisted. It notifies the original callback first and then
 * posts TaggedItem(30); errors go straight through.
 */
public class SignInSuccessCallback implements Callback {

    public final SignUpResponseCallback responseCallback;

    public SignInSuccessCallback(SignUpResponseCallback responseCallback) {
        this.responseCallback = responseCallback;
    }

    @Override
    public void onSuccess() {
        responseCallback.callback.onSuccess();

        TaggedItem profileItem = new TaggedItem(30);
        c.b().f(profileItem);
    }

    @Override
    public void onError(Throwable throwable) {
        responseCallback.callback.onError(throwable);
    }
}

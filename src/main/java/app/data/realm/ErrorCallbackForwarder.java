package app.data.realm;

import app.core.main.callback.Callback;

import app.model.realm.z;

/**
 * Passes errors to callback's onError. With a null callback, errors are dropped.
 */
public final class ErrorCallbackForwarder implements z.a.a_2 {

    public final Callback callback;

    public ErrorCallbackForwarder(Callback callback) {
        this.callback = callback;
    }

    @Override
    public final void b(Throwable error) {
        if (callback != null) {
            callback.onError(error);
        }
    }
}

/*
 * Realm transaction error handler that passes the Throwable on to a Callback and does nothing when
 * the callback is null.
 */
package app.data.realm;

import app.common.Callback;

import io.realm.Realm;

public final class ErrorCallbackForwarder implements Realm.Transaction.OnError {

    public final Callback callback;

    public ErrorCallbackForwarder(Callback callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(Throwable error) {
        if (callback != null) {
            callback.onError(error);
        }
    }
}

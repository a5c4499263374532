/*
 * Static helpers that report success or an error to a Callback, skipping a null callback.
 */
package app.data.realm;

import app.common.Callback;

public class CallbackNotifier {

    public static void complete(Callback callback) {
        if (callback != null) callback.onSuccess();
    }

    public static void fail(Callback callback, Throwable throwable) {
        if (callback != null) callback.onError(throwable);
    }

}

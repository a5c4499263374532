package app.data.realm;

import app.core.main.callback.Callback;

/**
 * Null callbacks are ignored, so passing one is optional.
 */
public class CallbackNotifier {

    public static void complete(Callback callback) {
        if (callback != null) callback.onComplete();
    }

    public static void fail(Callback callback, Throwable throwable) {
        if (callback != null) callback.onError(throwable);
    }

}

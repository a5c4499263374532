/*
 * Wraps the caller's callback for one language whose stored row is being updated, holding that
 * language's loop index and the full list of languages.
 */
package app.language.sync;

import app.common.Callback;

import java.util.List;

/**
 * Forwards the result to the wrapped callback only for the last item of the list.
 */
public class LastItemSuccessCallback implements Callback {

    public final int index;
    public final List items;
    public final Callback callback;

    public LastItemSuccessCallback(LanguageDataSyncer languageDataSyncer, int index, List items,
                                   Callback callback) {
        this.index = index;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public void onSuccess() {
        // With three items size() - 1 is 2, so only index 2 forwards. Earlier items' results are
        // dropped, and when the wrapped callback is null nothing is forwarded.
        if (index >= items.size() - 1) {
            if (callback != null) {
                callback.onSuccess();
            }
        }
    }

    @Override
    public void onError(Throwable error) {
        if (index >= items.size() - 1) {
            if (callback != null) {
                callback.onError(error);
            }
        }
    }
}

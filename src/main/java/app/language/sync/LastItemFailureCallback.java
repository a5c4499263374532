/*
 * Wraps the caller's callback for one language being saved for the first time, holding that
 * language's loop index and the full list of languages.
 */
package app.language.sync;

import app.common.Callback;

import java.util.List;

/**
 * Forwards the result to the wrapped callback only for the last item of the list.
 */
public class LastItemFailureCallback implements Callback {

    public final int index;
    public final List items;
    public final Callback callback;

    public LastItemFailureCallback(LanguageDataSyncer languageDataSyncer, int index, List items,
                                   Callback callback) {
        this.index = index;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public void onSuccess() {
        // With five items size() - 1 is 4, so only index 4 forwards. Results of earlier items,
        // errors included, are dropped, and a null wrapped callback drops everything.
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

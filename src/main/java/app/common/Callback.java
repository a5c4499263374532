package app.common;

/**
 * Tells the caller how a piece of work ended.
 */
public interface Callback {

    void onSuccess();

    void onError(Throwable throwable);
}

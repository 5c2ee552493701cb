package com.dorratec.net;

/**
 * The result of one request of the web service, as the app's callbacks deliver it: the body of a
 * successful answer, or the error with its code (the server's errcode, or a negative client code)
 * and the text to show.
 */
public interface NetCallback<T> {

    void onSuccess(T result);

    void onError(Throwable throwable, int code, String message);

    /**
     * An answer with an error code that the caller expects (222); by default it is reported as an
     * error.
     */
    default void onExpectedError(Object result, int code) {
        NetCallbackDefaults.onExpectedError(this, result, code);
    }
}

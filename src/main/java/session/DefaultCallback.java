package session;

import app.common.Logger;

import callback.ResultCallback;

/**
 * The callback of a request whose answer needs nothing done: the result is dropped and a failure
 * is logged.
 */
public class DefaultCallback implements ResultCallback<Object> {
    @Override
    public void call(Object result) {
    }

    @Override
    public void onError(Throwable error) {
        Logger.error(error, "request failed");
    }
}

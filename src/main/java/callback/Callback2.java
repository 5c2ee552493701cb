package callback;

import app.callback.RequestCallback;

/**
 * Result of a request: {@link #onSuccess(Object)} with the value, or onError with the cause, the
 * error code and a message. {@link #call(Object)} and {@link #invoke()} are other ways of reporting
 * a success.
 *
 * @param <T> the value's type
 */
public interface Callback2<T> extends RequestCallback<T> {

    default void call(T value) {
        onSuccess(value);
    }

    /** A success that carries no value. */
    default void invoke() {
        onSuccess(null);
    }
}

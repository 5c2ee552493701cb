package callback;

/**
 * Receives the result of a device request: {@link #call(Object)} with the value, or an error.
 *
 * @param <T> the value's type
 */
public interface ResultCallback<T> {

    void call(T result);

    /** The request failed; handed to {@link #onFailed(Throwable)} unless overridden. */
    default void onError(Throwable error) {
        onFailed(error);
    }

    default void onFailed(Throwable error) {
    }
}

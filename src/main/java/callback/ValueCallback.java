package callback;

/**
 * Receives a value from the device ({@link #call(Object)}) or the error of the request; the same
 * contract as {@link ResultCallback}.
 *
 * @param <T> the value's type
 */
public interface ValueCallback<T> extends ResultCallback<T> {
}

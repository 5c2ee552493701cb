package callback;

/**
 * Result of a community request: the value, or the cause, the error code and a message; the same
 * contract as {@link Callback2}.
 *
 * @param <T> the value's type
 */
public interface DataCallback<T> extends Callback2<T> {
}

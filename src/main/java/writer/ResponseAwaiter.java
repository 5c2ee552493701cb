package writer;

/** A request that waits for its reply: matches tells whether data is that reply, accept takes it. */
public interface ResponseAwaiter<T> {
    boolean matches(T data);

    void accept(T data);
}

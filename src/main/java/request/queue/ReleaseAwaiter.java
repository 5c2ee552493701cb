package request.queue;

/**
 * Blocks the caller until a matching release signal has been given.
 */
public interface ReleaseAwaiter {
    void awaitRelease2() throws InterruptedException;
}

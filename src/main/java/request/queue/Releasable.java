package request.queue;

/**
 * Signals that a waiting party may proceed; ReleaseLatch implements it.
 */
public interface Releasable {
    void release();
}

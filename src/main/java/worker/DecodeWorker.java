package worker;

/**
 * The loop a decoder runs on its own thread (see app.codec.AbstractDecoder#start). stop() and
 * stop2() only ask the loop to end; release() frees the codec and extractor the loop used.
 */
public interface DecodeWorker extends Runnable {

    void release();

    /** Asks the loop to end after the iteration in progress. */
    default void stop() {
        stop2();
    }

    /** Same request as {@link #stop()}, for workers that name it so. */
    default void stop2() {
    }
}

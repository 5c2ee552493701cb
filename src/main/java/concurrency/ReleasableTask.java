package concurrency;

/**
 * A Runnable whose work sits in performTask and which must be released after use.
 */
public interface ReleasableTask extends Runnable {

    /** perform the required task */
    void performTask();

    /** tidy up after use */
    void release();

}

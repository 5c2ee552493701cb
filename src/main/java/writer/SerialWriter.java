package writer;

import io.reactivex.Scheduler;

import request.queue.OperationExecutor;

/** The writer that runs one operation at a time, highest priority first, on the given scheduler. */
public class SerialWriter extends OperationExecutor implements Writer {
    public SerialWriter(Scheduler scheduler) {
        super(scheduler);
    }
}

package writer;

import device.task.PrioritizedTask;

import io.reactivex.Observable;

import request.queue.RequestExecutor;

/** Writes operations to the device one after another; write is the executor's submit. */
public interface Writer extends RequestExecutor {
    default <T> Observable<T> write(PrioritizedTask<T> task) {
        return submit(task);
    }
}

/*
 * Submits prioritized tasks as observables and drops any still pending.
 */
package request.queue;

import io.reactivex.Observable;

import device.task.PrioritizedTask;

public interface RequestExecutor {
    <T> Observable<T> submit(PrioritizedTask<T> task);
    void clear();
}

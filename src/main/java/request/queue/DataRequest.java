/*
 * Combines a prioritized queue task with a handler for incoming responses.
 */
package request.queue;

import device.task.PrioritizedTask;

public interface DataRequest<T, D> extends PrioritizedTask<T>, ResponseHandler<D> {
}

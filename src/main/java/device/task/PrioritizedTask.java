/*
 * A named task with a Priority, comparable to other tasks, whose fetch emits its result through an
 * Observable.
 */
package device.task;

import com.dorratec.device.internal.Priority;

import io.reactivex.Observable;

import request.queue.Releasable;

/**
 * 带优先级的任务
 */
public interface PrioritizedTask<T> extends Comparable<PrioritizedTask<?>> {

    Priority getPriority();

    String name();

    Observable<T> fetch(Releasable releasable);
}

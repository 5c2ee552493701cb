/*
 * Pairs a queued task with its subscriber's emitter and orders requests for the priority queue.
 * Requests sort by the task's own ordering first, then by creation sequence, so tasks of equal
 * priority run first in, first out. execute skips a request whose subscriber has already disposed
 * and releases the latch at once. Otherwise it schedules the task's fetch on the scheduler and
 * forwards every event to the emitter.
 */
package request.queue;

import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

import device.task.PrioritizedTask;
import trace.RequestTrace;

import java.util.concurrent.atomic.AtomicLong;

public class PrioritizedRequest<T> implements Comparable<PrioritizedRequest<?>> {

    public static final AtomicLong sequenceSource = new AtomicLong(0);
    public final PrioritizedTask<T> request;
    public final ObservableEmitter<T> emitter;
    /**
     * This value comes from a shared counter at construction, so each request gets a distinct,
     * increasing number.
     */
    public final long order = sequenceSource.getAndIncrement();

    public PrioritizedRequest(PrioritizedTask<T> request, ObservableEmitter<T> emitter) {
        this.request = request;
        this.emitter = emitter;
    }

    @Override
    public int compareTo(PrioritizedRequest other) {
        int comparison = request.compareTo(other.request);
        // This returns 0 only for the same task. Distinct tasks with equal priority fall through
        // to the sequence: orders 4 and 7 give -1, so the request with order 4 is taken first.
        if (comparison != 0 || other.request == request) {
            return comparison;
        } else {
            return order < other.order ? -1 : 1;
        }
    }

    public void execute(ReleaseLatch latch, Scheduler scheduler) {
        if (emitter.isDisposed()) {
            RequestTrace.onCancelled(this.request);
            latch.release();
        } else {
            scheduler.scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    request.fetch(latch)
                            .unsubscribeOn(scheduler)
                            .subscribe(new Observer<T>() {
                                @Override
                                public void onSubscribe(Disposable disposable) {
                                    // This replaces the queue-removal disposable, so disposing the
                                    // subscriber now disposes the running fetch.
                                    emitter.setDisposable(disposable);
                                }

                                @Override
                                public void onNext(T value) {
                                    emitter.onNext(value);
                                }

                                @Override
                                public void onError(Throwable throwable) {
                                    emitter.tryOnError(throwable);
                                }

                                @Override
                                public void onComplete() {
                                    emitter.onComplete();
                                }
                            });
                }
            });
        }

    }
}

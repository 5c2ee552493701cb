/*
 * Runs submitted tasks one at a time in priority order. submit returns a cold Observable, and each
 * subscription wraps the task and its emitter in a PrioritizedRequest and enqueues it. Disposing
 * the subscription before the request is taken removes it from the queue. A single background
 * thread takes the first request, has it run on the given scheduler, and blocks on a fresh
 * ReleaseLatch until the task releases it, so the next task starts only after the current one lets
 * go.
 */
package request.queue;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Action;

import com.dorratec.device.internal.DeviceLogger;

import device.task.PrioritizedTask;
import trace.RequestTrace;

public class OperationExecutor implements RequestExecutor {
    public final RequestQueue queue = new RequestQueue();

    public OperationExecutor(final Scheduler scheduler) {
        // 开启新线程执行入队任务
        new Thread(new Runnable() {
            @Override
            public void run() {
                // If waiting is interrupted, the error is logged and this outer loop starts taking
                // from the queue again, so the worker thread keeps running.
                while (true) {
                    try {
                        while (true) {
                            PrioritizedRequest<?> request = queue.take();
                            PrioritizedTask<?> task = request.request;
                            long startTime = System.currentTimeMillis();
                            final ReleaseLatch latch = new ReleaseLatch();
                            request.execute(latch, scheduler);
                            latch.awaitRelease2();
                            RequestTrace.onExecuted(task, startTime, System.currentTimeMillis());
                        }
                    } catch (InterruptedException ex) {
                        DeviceLogger.error(ex, "ZY Error while processing client operation queue.");
                    }
                }
            }
        }).start();
    }

    @Override
    public <T> Observable<T> submit(final PrioritizedTask<T> task) {
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(final ObservableEmitter<T> emitter) throws Exception {
                final PrioritizedRequest<T> request = new PrioritizedRequest<>(task, emitter);
                // Removal succeeds only while the request is still queued, so disposal after the
                // worker has taken it traces nothing here.
                emitter.setDisposable(Disposables.fromAction(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (queue.remove(request)) {
                            RequestTrace.onDisposed(task);
                        }

                    }
                }));
                queue.enqueue(request);
            }
        });
    }

    @Override
    public void clear() {
        queue.clear();
    }
}

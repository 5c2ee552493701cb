/*
 * An RxJava Consumer bound to a TaskRunner. Each value is cast to Disposable, which throws
 * ClassCastException for other types, and then the runner's workerCallback is read.
 */
package app.task;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class DisposableConsumer implements Consumer {
    public final TaskRunner owner;

    public DisposableConsumer(TaskRunner owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object value) {
        Disposable it = (Disposable) value;
        WorkerCallback callback = this.owner.workerCallback;
    }
}

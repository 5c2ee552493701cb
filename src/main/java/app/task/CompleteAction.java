/*
 * An RxJava Action bound to a TaskRunner; running it reads that runner's workerCallback field.
 */
package app.task;

import io.reactivex.functions.Action;

public final class CompleteAction implements Action {
    public final TaskRunner owner;

    public CompleteAction(TaskRunner owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        WorkerCallback callback = owner.workerCallback;
    }
}

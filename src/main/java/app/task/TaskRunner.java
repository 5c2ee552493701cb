package app.task;

/**
 * Runs a piece of work for a worker; the worker's callback is told about the run (see
 * CompleteAction and DisposableConsumer, which read it when the run is subscribed and completes).
 */
public class TaskRunner {
    public WorkerCallback workerCallback;
}

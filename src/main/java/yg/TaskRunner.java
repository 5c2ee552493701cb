package yg;

/**
 * The publish screen's background work (compressing the picked video); cancel stops it when the
 * user leaves the upload.
 */
public class TaskRunner {
    public volatile boolean cancelled;

    public void cancel() {
        cancelled = true;
    }
}

package app.task;

/**
 * Loads resources by path and tells the callbacks that wait for a path when it is done.
 */
public class ResourceLoader {

    /** Told when the resource it waits for has been loaded. */
    public interface LoadCallback {
        void onComplete();
    }

    /** Tells one callback that waits for path that the loader is done with it. */
    public static void notifyCallback(ResourceLoader loader, String path, LoadCallback callback) {
        callback.onComplete();
    }
}

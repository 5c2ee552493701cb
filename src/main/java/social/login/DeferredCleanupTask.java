/*
 * Wraps a stored cleanup callback in a Callable so it can be submitted later. Calling it runs
 * Sdk.runDeferredCleanup and always returns null.
 */
package social.login;

import java.util.concurrent.Callable;

public final class DeferredCleanupTask implements Callable {
    public final Sdk.CleanupCallback callback;

    public DeferredCleanupTask(Sdk.CleanupCallback callback) {
        this.callback = callback;
    }

    @Override
    public final Object call() {
        Sdk.runDeferredCleanup(this.callback);
        return null;
    }
}

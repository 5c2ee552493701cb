package app.video;

/**
 * No-op callback for Throwable values.
 */
public final class ThrowableNoOpCallback implements ValueCallback2<Throwable> {
    
    /**
     * Errors passed here are dropped: not logged and not rethrown.
     */
    @Override
    public final void call(Throwable throwable) {
        // No operation - intentionally empty
    }
}

package app.video;

/**
 * No-op callback for Boolean values.
 */
public final class BooleanNoOpCallback implements ValueCallback2<Boolean> {
    
    /**
     * Discards the value; use where a callback is required but unused.
     */
    @Override
    public final void call(Boolean value) {
        // No operation - intentionally empty
    }
}

/*
 * Hooks for an activity check, millisecond timestamp adjustment and lifecycle events, including
 * failure.
 */
package app.record;

public interface RenderCallback {

    boolean isActive();
    long adjustTimestamp(long stampMs);

    void onPrepare();
    void onStart();
    void onStop();
    void onFailure(Exception ex);
    void onFinish();

}

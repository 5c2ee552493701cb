/*
 * Lifecycle and readiness callbacks for a live frame stream, with a per-frame pts adjustment.
 */
package app.render.callback;

/**
 * 实时出流出帧回调接口
 */


public interface FrameCallback {

    long adjustTime(long pts);

    void onStart();

    void onStop();

    boolean isReady();

    void onPause();

    void onError(Exception exception);

    void onComplete();
}

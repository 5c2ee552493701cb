/*
 * Static entry points, one for each StatusListenerAdapter callback, each taking the listener as
 * self plus that callback's argument. Every body here is empty, so calling them passes nothing on
 * to the listener.
 */
package app.callback2;

/**
 * StatusListener 实现辅助工具
 */
public final class StatusHelper {

    public static void onReady(StatusListenerAdapter self) {
    }

    public static void onProgress(StatusListenerAdapter self, int progress) {
    }

    public static void onCancel(StatusListenerAdapter self) {
    }

    public static void onFinish(StatusListenerAdapter self) {
    }
    public static void onToggled(StatusListenerAdapter self, boolean isFront) {
    }
    public static void onResume(StatusListenerAdapter self) {
    }

    public static void onStateChanged(StatusListenerAdapter self, int state) {
    }

    public static void onPause(StatusListenerAdapter self) {
    }

    public static void onFailure(StatusListenerAdapter self, Throwable e) {
    }

    /**
     * Takes an int code, whereas onFailure takes a Throwable.
     */
    public static void onError(StatusListenerAdapter self, int error) {
    }

    public static void onConnect(StatusListenerAdapter self) {
    }

    public static void onDisconnect(StatusListenerAdapter self) {
    }

}

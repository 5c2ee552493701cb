/*
 * Static notify helpers, one per RecorderListener callback. Each body is empty, so calling one
 * never reaches the listener and ignores every argument, including a null listener.
 */
package recorder.listener;

import android.media.MediaFormat;

import androidx.annotation.NonNull;

/**
 * Default no-op implementations of the {@link RecorderListener} callbacks.
 */
public final class RecorderListeners {
    public static void notifyStart(RecorderListener listener) {
    }

    public static void notifyFormatChanged(RecorderListener listener, @NonNull MediaFormat format) {
    }

    public static void notifyProgress(RecorderListener listener, long durationMs, int bytes) {
    }

    public static void notifyStop(RecorderListener listener) {
    }
}

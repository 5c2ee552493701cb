/*
 * Static helpers that take a recorder listener and event data. Every body is empty, so none of
 * them calls the listener.
 */
package media.recorder;

import android.media.MediaFormat;

import androidx.annotation.NonNull;

public final class RecorderCallbacks {
    public static void onStart(MediaRecorderListener r) {
    }

    public static void onStop(MediaRecorderListener r) {
    }

    public static void onOutput(MediaRecorderListener r, long ts, int flags) {
    }

    public static void onFormatChanged(MediaRecorderListener r, @NonNull MediaFormat mf) {
    }
}

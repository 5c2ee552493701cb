/*
 * Callbacks for recording start, output format change, progress in milliseconds and bytes, and
 * stop, plus logging.
 */
package recorder.listener;

import android.media.MediaFormat;

import androidx.annotation.NonNull;

public interface RecorderListener extends RecorderLogger {
    void onStart();

    void onFormatChanged(@NonNull MediaFormat format);

    void onProgress(long durationMs, int bytes);

    void onStop();
}

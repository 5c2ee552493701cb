/*
 * Recorder listener that is also a log sink. It is told about start, stop, each output frame and
 * format changes.
 */
package media.recorder;

import android.media.MediaFormat;

import androidx.annotation.NonNull;

public interface MediaRecorderListener extends LogSink {
    void start();
    void stop();

    void onFrame(long ptsOrTimestamp, int flagsOrUnknown);
    void onFormat(@NonNull MediaFormat format);
}

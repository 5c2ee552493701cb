package app.recording;

import androidx.annotation.Nullable;

import recorder.listener.RecorderLogger;

/**
 * Output events from recording, plus the logging hooks inherited from RecorderLogger.
 */
public interface OutputCallback extends RecorderLogger {

    void onOutputPath(String path);

    void onProgress(long progress);

    /** The recording stopped with an error: the file it was writing, the cause and a code. */
    void onFailure(@Nullable String path, @Nullable Throwable throwable, int code);

    /** Recording's log lines are not needed by every listener. */
    @Override
    default void log(@Nullable String message, @Nullable Throwable t, int level) {
    }
}

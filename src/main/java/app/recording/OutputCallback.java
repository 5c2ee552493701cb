package app.recording;

import recorder.listener.RecorderLogger;

/**
 * Output events from recording, plus the logging hooks inherited from RecorderLogger.
 */
public interface OutputCallback extends RecorderLogger {

    void onOutputPath(String path);

    void onProgress(long progress);
}

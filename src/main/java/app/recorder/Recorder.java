/*
 * Recorder lifecycle: prepare from a config, start, stop, release, plus level and audio-only
 * queries.
 */
package app.recorder;

import app.config.RecordConfig;

public interface Recorder {
    void prepare(RecordConfig config);

    void start();

    void stop();

    void release();

    int getDecibel();

    boolean isAudioOnly();
}

/*
 * Receives push lifecycle events: stream start and stop, errors, encoder statistics and
 * recording-state changes.
 */
package app.pusher;

public interface PusherCallback {

    void onStreamStart();

    void onStreamStop();

    void onError(String msg);

    void onStats(float encoderFPS, int vBitrate, long encodeIndex, int frameLabel);


    void onRecordingState(boolean on);
}

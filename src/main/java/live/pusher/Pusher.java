/*
 * Contract for a live stream pusher: callers set audio and video parameters and a listener, start
 * it, give it an address, push frames, then stop and release. The listener receives errors, stream
 * start, state changes and stats.
 */
package live.pusher;

public interface Pusher {

    void start();

    /** Stops pushing the stream; the pusher can be given a new address afterwards. */
    void stop();

    int getState();

    void setUrl(String url);

    void setAudioParams(int frequency, boolean recording, int bitrate, int mode, int format, boolean echoCancel, boolean noiseSuppressor);

    void setVideoParams(int bitrate, int format, int width, int level, int rotation, int fps, int control, int height);

    void pushFrame(byte[] data);

    void setListener(Listener listener);

    void setMuted(boolean status);

    boolean isHardwareEncoder();

    void release();

    /**
     * In AbstractPusher these callbacks run on whatever thread the engine's callback uses.
     */
    interface Listener {
        void onError(String error);

        void onStart();

        void onStateChanged(boolean connected);

        void onStats(float realtime, int totalbitrate, long videoFramesCached, int packetsLost);
    }
}

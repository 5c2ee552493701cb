/*
 * Declares a streaming player's controls and the listener it reports to. The controls cover
 * encoding parameters, preview start, the push target, muting, raw frame input and release. In
 * BasePlayer, StreamListener receives the connection state, stats and error events relayed from
 * the pusher.
 */
package stream.player;

public interface StreamPlayer {

    void configure(int width, int height, int bitrate, int frameRate,
                   int ai, int as, int ac,
                   int ap);

    void start();

    void setDataSource(String source);

    void startStreaming(int rotation, boolean isH264,
                        int frames, int keyFrames, int ai, boolean as, boolean ap);

    boolean isHardwareEncoding();

    void pushFrame(byte[] data);

    void setMuted(boolean muted);

    void setListener(StreamListener listener);

    int getStatus();

    void release();

    interface StreamListener {

        void onStateChanged(boolean connected);

        void onStopped();

        void onStats(float fps, int mbps, long duration, int rotation);

        void onError(String msg);
    }
}

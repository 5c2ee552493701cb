/*
 * Adapts a Pusher to the StreamPlayer interface. Player calls are passed to the wrapped pusher,
 * and the pusher's callbacks are relayed to whichever StreamListener is currently set. The
 * constructor installs the pusher listener once. Each relay reads the listener field when the
 * callback fires, so a listener set later, or cleared by release, applies to later events.
 * Subclasses supply the concrete pusher and can override configure, start and setDataSource.
 */
package stream.player;

import live.pusher.Pusher;
import live.pusher.PusherConfig;
import live.pusher.PusherListener;

public abstract class BasePlayer
    implements StreamPlayer {

    /**
     * The wrapped pusher is final, so it is never swapped after construction, and it is public so
     * subclasses use it directly.
     */
    public final Pusher player;
    /**
     * May be null. Every relay in the constructor checks it before calling, so events that arrive
     * with no listener set are dropped.
     */
    public StreamListener listener;

    public BasePlayer(Pusher player) {
        this.player = player;
        // Registered once here. The anonymous listener reads the field rather than capturing a
        // listener, so later setListener calls need no re-registration.
        this.player.setListener(new PusherListener() {
            @Override
            public void onStarted() {
                if (listener != null)
                    listener.onStopped();
            }

            @Override
            public void onStopped() {
                // 没有回调
            }

            @Override
            public void onStateChanged(boolean isConnected) {
                if (listener != null)
                    listener.onStateChanged(isConnected);
            }

            @Override
            public void onError(String err) {
                if (listener != null)
                    listener.onError(err);
            }

            @Override
            public void onStatus(float fps, int mbps, long duration, int rotation) {
                if (listener != null)
                    listener.onStats(fps, mbps, duration, rotation);
            }
        });
    }

    @Override
    public void start() {
        player.startPreview();
    }

    @Override
    public void configure(int width, int height, int bitrate, int frameRate,
                          int ai, int as, int ac,
                          int ap) {
        // Copies the eight arguments into the builder field by field. The arguments ai, as, ac and
        // ap become audio sample rate, audio bitrate, audio channels and rotation degrees, in that
        // order, so callers must pass them in this order.
        PusherConfig.Builder builder = new PusherConfig.Builder();
        builder.width = width;
        builder.height = height;
        builder.bitrate = bitrate;
        builder.frameRate = frameRate;
        builder.audioSampleRate = ai;
        builder.audioBitrate = as;
        builder.audioChannels = ac;
        builder.rotationDegrees = ap;
        player.setConfig(new PusherConfig(builder));
    }

    @Override
    public void setDataSource(String path) {
        // Setting a data source starts pushing to it at once.
        player.startPush(path);
    }

    @Override
    public void startStreaming(int rotation, boolean mute,
                               int width, int height, int ai, boolean as, boolean ap) {
        // Arguments go to the pusher's configure in the same order they arrive.
        player.configure(rotation, mute, width, height, ai, as, ap);
    }

    @Override
    public void setListener(StreamListener listener) {
        this.listener = listener;
    }

    @Override
    public void setMuted(boolean muted) {
        player.setMuted(muted);
    }

    @Override
    public void pushFrame(byte[] data) {
        player.pushFrame(data);
    }

    @Override
    public int getStatus() {
        return player.getRotation();
    }

    @Override
    public void release() {
        // The listener is cleared before the pusher is released, so callbacks fired during or
        // after release reach no listener.
        listener = null;
        player.release();
    }
}

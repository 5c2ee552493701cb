/*
 * Wraps a FramePusher in a BasePlayer that forces software encoding and hands pushed frames to an
 * optional FrameListener. The frame callback is installed both when the preview starts and when a
 * data source is set. Each delivery reads frameListener at that moment, so the listener can be set
 * before or after either call. Frames are passed on without their timestamp or key-frame flag.
 */
package stream.player;

import android.content.Context;

import frame.FramePusher;
import live.pusher.PusherConfig;

public class FramePlayer
    extends BasePlayer {

    public FramePlayer(Context context) {
        super(new FramePusher(context));
    }

    @Override
    public void start() {
        // Installs the frame callback, so frames reach the listener once pushing starts.
        super.start();
        player.setFrameCallback(this::dispatchFrame);
    }

    @Override
    public void setDataSource(String path) {
        super.setDataSource(path);
        player.setFrameCallback(this::dispatchFrame);
    }

    @Override
    public void configure(int width, int height, int bitrate, int frameRate,
                          int ai, int as, int ac,
                          int ap) {
        // Uses the same field mapping as the base configure, but sets hardwareEncode to false
        // before the config is built; isHardwareEncoding reports false to match.
        PusherConfig.Builder builder = new PusherConfig.Builder();
        builder.width = width;
        builder.height = height;
        builder.bitrate = bitrate;
        builder.frameRate = frameRate;
        builder.audioSampleRate = ai;
        builder.audioBitrate = as;
        builder.audioChannels = ac;
        builder.rotationDegrees = ap;

        // 硬编 || 软编
        builder.hardwareEncode = false;
        player.setConfig(new PusherConfig(builder));
    }

    @Override
    public boolean isHardwareEncoding() {
        return false;
    }

    /**
     * Drops timestamp and isKeyFrame and forwards the rest. When no frame listener is set, the
     * frame is ignored.
     */
    private void dispatchFrame(byte[] data, long timestamp,
                               int width, int height, int rotation,
                               boolean isKeyFrame) {
        if (frameListener != null) {
            frameListener.onFrame(data, width, height, rotation);
        }
    }

    public FrameListener frameListener;

    public void setFrameListener(FrameListener listener) {
        this.frameListener = listener;
    }

    public interface FrameListener {

        /**
         * The value ap receives the rotation passed in by dispatchFrame.
         */
        void onFrame(byte[] data, int width, int height, int ap);
    }
}

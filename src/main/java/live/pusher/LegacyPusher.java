/*
 * Deprecated Pusher on the same engine as the default one, differing in three ways. Its video
 * config has enabled set to false, it reports a hardware encoder, and it offers a frame listener.
 * Frames reach that listener only through the static dispatchFrame.
 */
package live.pusher;

import android.content.Context;

import app.pusher.PusherConfig;

import com.dorratec.livepusher.dorratec.LivePushEngine;

@Deprecated
public class LegacyPusher extends AbstractPusher {
    public FrameListener frameListener;

    public LegacyPusher(Context context) {
        super(new LivePushEngine(context));
    }

    @Override
    public void start() {
        super.start();
        // only checks that the engine is set
        engine.getClass();
    }

    @Override
    public void setUrl(String url) {
        super.setUrl(url);
        // only checks that the engine is set
        engine.getClass();
    }

    @Override
    public void setVideoParams(int bitrate, int format, int width, int level, int rotation, int fps, int control, int height) {
        PusherConfig.Builder builder = new PusherConfig.Builder();
        builder.bitrate = bitrate;
        builder.quality = format;
        builder.width = width;
        builder.level = level;
        builder.rotation = rotation;
        builder.fps = fps;
        builder.profile = control;
        builder.height = height;
        // The only change from the base setVideoParams; every other field maps the same way.
        builder.enabled = false;
        engine.setConfig(new PusherConfig(builder));
    }

    @Override
    public boolean isHardwareEncoder() {
        return true;
    }

    public void setFrameListener(FrameListener frameListener) {
        this.frameListener = frameListener;
    }

    /**
     * Does nothing when no frame listener is set. pts and keyFrame are accepted but not passed on,
     * and pusher must not be null.
     */
    public static void dispatchFrame(LegacyPusher pusher, byte[] data, long pts, int width, int height, int rotation, boolean keyFrame) {
        FrameListener frameListener = pusher.frameListener;
        if (frameListener != null) {
            frameListener.onFrame(data, width, height, rotation);
        }
    }

    public interface FrameListener {
        void onFrame(byte[] data, int width, int height, int rotation);
    }
}

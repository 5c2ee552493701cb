/*
 * Base Pusher that delegates each call to an app.pusher.Pusher engine and adapts the engine's
 * callback to Pusher.Listener. The constructor installs the callback at once, and it reads
 * listener on every event, so a listener can be set later. Events before setListener or after
 * release are dropped. setUrl starts the push with that address, while start only starts the
 * preview.
 */
package live.pusher;

import app.pusher.PusherCallback;
import app.pusher.PusherConfig;

public abstract class AbstractPusher implements Pusher {
    public final app.pusher.Pusher engine;
    public Listener listener;

    public AbstractPusher(app.pusher.Pusher engine) {
        this.engine = engine;
        // Recording-state events become onStateChanged, stream start becomes onStart, and errors
        // and stats pass through unchanged.
        engine.setCallback(new PusherCallback() {
            @Override
            public void onError(String error) {
                if (listener != null) {
                    listener.onError(error);
                }
            }

            @Override
            public void onRecordingState(boolean recording) {
                if (listener != null) {
                    listener.onStateChanged(recording);
                }
            }

            @Override
            public void onStats(float realtime, int totalbitrate, long videoFramesCached, int packetsLost) {
                if (listener != null) {
                    listener.onStats(realtime, totalbitrate, videoFramesCached, packetsLost);
                }
            }

            @Override
            public void onStreamStart() {
                if (listener != null) {
                    listener.onStart();
                }
            }

            @Override
            public void onStreamStop() {

            }
        });
    }

    @Override
    public void start() {
        engine.startPreview();
    }

    @Override
    public void stop() {
        engine.stopPush();
    }

    @Override
    public int getState() {
        return engine.getRotation();
    }

    @Override
    public void setUrl(String url) {
        // Setting the address starts pushing immediately, so audio and video parameters need to be
        // set before this call to apply to the stream.
        engine.startPush(url);
    }

    @Override
    public void setAudioParams(int frequency, boolean recording, int bitrate, int mode, int format, boolean echoCancel, boolean noiseSuppressor) {
        engine.startEncoding(frequency, recording, bitrate, mode, format, echoCancel, noiseSuppressor);
    }

    @Override
    public void setVideoParams(int bitrate, int format, int width, int level, int rotation, int fps, int control, int height) {
        // The mapping renames two parameters: format goes to quality and control goes to profile.
        PusherConfig.Builder builder = new PusherConfig.Builder();
        builder.bitrate = bitrate;
        builder.quality = format;
        builder.width = width;
        builder.level = level;
        builder.rotation = rotation;
        builder.fps = fps;
        builder.profile = control;
        builder.height = height;
        engine.setConfig(new PusherConfig(builder));
    }

    @Override
    public void pushFrame(byte[] data) {
        engine.pushFrame(data);
    }

    @Override
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void setMuted(boolean status) {
        // only checks that the engine is set
        engine.getClass();
    }

    @Override
    public void release() {
        // The listener is cleared before the engine is released, so callbacks fired during release
        // reach no one.
        listener = null;
        engine.release();
    }
}

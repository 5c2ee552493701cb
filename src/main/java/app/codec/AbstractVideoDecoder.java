package app.codec;

import android.view.Surface;

/**
 * A decoder of the video track of a source, rendering to a surface. Listeners hear each frame
 * shown, the first frame of a run, and the end of the range.
 */
public abstract class AbstractVideoDecoder extends AbstractDecoder {

    public Surface surface;
    public volatile boolean renderEnabled = true;
    public volatile boolean looping;
    /** Frames shown per frame decoded is 1 / playbackSpeed (see the decoders' loops). */
    public volatile double playbackSpeed = 1.0;
    public OnFrameListener frameListener;
    public CompletionListener eosCallback;
    public ReadyCallback renderCallback;

    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    public void setRenderEnabled(boolean enabled) {
        this.renderEnabled = enabled;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    @Override
    public void setSpeed(double speed) {
        super.setSpeed(speed);
        this.playbackSpeed = speed;
    }

    public void setFrameListener(OnFrameListener listener) {
        this.frameListener = listener;
    }

    public void setCompletionListener(CompletionListener listener) {
        this.eosCallback = listener;
    }

    public void setReadyCallback(ReadyCallback callback) {
        this.renderCallback = callback;
    }

    /** A frame at pts (µs of the source) was shown. */
    public interface OnFrameListener {
        void onFrameAvailable(long pts);
    }

    /** The range ended; pts is the last frame within it. */
    public interface CompletionListener {
        void onEndOfStream(long pts);
    }

    /** The first frame of a run is about to be shown. */
    public interface ReadyCallback {
        void onRenderStart();
    }
}

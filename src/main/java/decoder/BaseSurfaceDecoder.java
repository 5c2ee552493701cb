package decoder;

import android.view.Surface;

/**
 * A decoder of the video track of a source, rendering to a surface. Listeners hear each frame
 * shown, the first frame of a run, and the end of the range.
 */
public abstract class BaseSurfaceDecoder extends BaseDecoder {

    public Surface surface;
    /** Set by setRecording: frames are rendered at the play speed; when off one frame is shown. */
    public volatile boolean useHardwareDecoder = true;
    /** Set by setAutoPlay: frames are not held to play time. */
    public volatile boolean speedLocked;
    public FrameListener frameListener;
    public EndListener endListener;
    public PreRenderListener preRenderListener;

    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    public void setOutputSurface(Surface surface) {
        setSurface(surface);
    }

    public void setRecording(boolean recording) {
        this.useHardwareDecoder = recording;
    }

    public void setOutputEnabled(boolean enabled) {
        setRecording(enabled);
    }

    public void setAutoPlay(boolean autoPlay) {
        this.speedLocked = autoPlay;
    }

    public void setLooping(boolean looping) {
        setAutoPlay(looping);
    }

    @Override
    public void setVolume(double volume) {
    }

    @Override
    public int setPlaybackRate(float speed) {
        return 0;
    }

    public void setOnFrameListener(FrameListener listener) {
        this.frameListener = listener;
    }

    public void setOnEndListener(EndListener listener) {
        this.endListener = listener;
    }

    public void setOnReadyListener(PreRenderListener listener) {
        this.preRenderListener = listener;
    }

    /** A frame at pts (µs of the source) was shown. */
    public interface FrameListener {
        void onFrameAvailable(long pts);
    }

    /** The range ended; pts is the last frame within it. */
    public interface EndListener {
        void onDecodeEnd(long pts);
    }

    /** The first frame of a run is about to be shown. */
    public interface PreRenderListener {
        void onPreRender();
    }
}

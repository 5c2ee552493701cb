package com.dorratec.renderengine.business.display;

/**
 * The preview's renderer as the live stream sees it: whether frames go to the stream, which
 * encoder the stream uses, the stream's push state, and a listener that hears the audio
 * parameters to hand on to the stream.
 */
public class DisplayRender {

    /** Hears the audio parameters that the stream is to use. */
    public interface FrameListener {
        void onAudioParams(int frequency, boolean recording, int bitrate, int mode, int format,
                           boolean echoCancel, boolean noiseSuppressor);
    }

    private volatile boolean hardwareEncoder;
    private volatile boolean liveEnabled;
    private volatile int pushState;
    private volatile FrameListener frameListener;

    public void setHardwareEncoder(boolean hardwareEncoder) {
        this.hardwareEncoder = hardwareEncoder;
    }

    public boolean isHardwareEncoder() {
        return hardwareEncoder;
    }

    public void setLiveEnabled(boolean liveEnabled) {
        this.liveEnabled = liveEnabled;
    }

    public boolean isLiveEnabled() {
        return liveEnabled;
    }

    public void setPushState(int pushState) {
        this.pushState = pushState;
    }

    public int getPushState() {
        return pushState;
    }

    public void setFrameListener(FrameListener frameListener) {
        this.frameListener = frameListener;
    }

    public FrameListener getFrameListener() {
        return frameListener;
    }
}

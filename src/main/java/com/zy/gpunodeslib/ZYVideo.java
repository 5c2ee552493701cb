package com.zy.gpunodeslib;

import android.graphics.SurfaceTexture;
import android.view.Surface;

/**
 * One clip on a ZYVideoEditor's timeline: its size, time range, speed, colour settings and the transition
 * into it. Its frames come from a decoder that draws into getVideoSurface(); with the stand-in renderer that
 * surface is the editor's record surface while it exports, else the editor's display when the display is ready
 * (frames pass straight through), otherwise a surface nobody shows.
 */
public class ZYVideo {

    /** Where the clip's decoder draws. */
    public static class VideoSurface {
        private final Surface surface;
        private final SurfaceTexture ownTexture;
        /** The editor's record surface, which its owner (the encoder) releases. */
        final boolean recording;

        VideoSurface(Surface surface, SurfaceTexture ownTexture) {
            this(surface, ownTexture, false);
        }

        VideoSurface(Surface surface, SurfaceTexture ownTexture, boolean recording) {
            this.surface = surface;
            this.ownTexture = ownTexture;
            this.recording = recording;
        }

        public Surface getSurface() {
            return surface;
        }

        void release() {
            if (!recording) surface.release();
            if (ownTexture != null) ownTexture.release();
        }
    }

    public int width;
    public int height;
    public float startTime;
    public float endTime;
    public float speed = 1f;
    public float exposure;
    public float contrast;
    public float saturation;
    public float hue;
    public float temperature;
    public String transitionFile;
    public String transitionName;
    public float transitionDuration;
    /** The time (seconds) of the frame shown now, and when it shows. */
    public float presentationTime;
    public float presentationDelay;
    ZYVideoEditor editor;
    private VideoSurface videoSurface;

    public ZYVideo() {
    }

    public void setVideoSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** The clip plays from start to end (seconds of its source). */
    public void resetTime(float start, float end) {
        this.startTime = start;
        this.endTime = end;
    }

    /** How the clip is turned on the canvas (the editor's rotation modes). */
    public int rotationMode;

    public void setVideoRotationMode(int rotationMode) {
        this.rotationMode = rotationMode;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setExposure(float exposure) {
        this.exposure = exposure;
    }

    public void setContrast(float contrast) {
        this.contrast = contrast;
    }

    public void setSaturation(float saturation) {
        this.saturation = saturation;
    }

    public void setHue(float hue) {
        this.hue = hue;
    }

    public void setTemperature(float temperature) {
        this.temperature = temperature;
    }

    /** The transition into this clip; two nulls remove it. */
    public void setTransition(String transitionFile, String transitionName) {
        this.transitionFile = transitionFile;
        this.transitionName = transitionName;
    }

    public void setTransitionDuration(float duration) {
        this.transitionDuration = duration;
    }

    /** The frame just decoded has time t (seconds). */
    public void presentationAtTime(float t) {
        presentationAfterDelayTime(t, 0f);
    }

    /** The frame just decoded has time t and shows after delay seconds. */
    public void presentationAfterDelayTime(float t, float delay) {
        this.presentationTime = t;
        this.presentationDelay = delay;
        if (editor != null) editor.onVideoFrame(this, t);
    }

    public synchronized VideoSurface getVideoSurface() {
        ZYRecordSurface record = editor != null ? editor.getRecordSurface() : null;
        Surface recording = record != null && record.recording && editor.dataOutput ? record.surface : null;
        if (videoSurface != null && videoSurface.recording != (recording != null)) releaseVideoSurface();
        if (recording != null && videoSurface == null) {
            // While the editor outputs, the decoder draws straight into the record surface (the encoder's input).
            videoSurface = new VideoSurface(recording, null, true);
        } else if (videoSurface == null || !videoSurface.getSurface().isValid()) {
            releaseVideoSurface();
            SurfaceTexture shown = editor != null && editor.display != null ? editor.display.availableTexture() : null;
            if (shown != null) {
                videoSurface = new VideoSurface(new Surface(shown), null);
            } else {
                SurfaceTexture own = new SurfaceTexture(false);
                if (width > 0 && height > 0) own.setDefaultBufferSize(width, height);
                videoSurface = new VideoSurface(new Surface(own), own);
            }
        }
        return videoSurface;
    }

    public synchronized void releaseVideoSurface() {
        if (videoSurface != null) {
            videoSurface.release();
            videoSurface = null;
        }
    }
}

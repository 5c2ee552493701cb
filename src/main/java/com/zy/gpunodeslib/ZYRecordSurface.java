package com.zy.gpunodeslib;

import android.view.Surface;

/**
 * Stand-in for the GPU node library's record surface (native and not available here), written from its callers.
 * A second output of an editor: each rendered frame is drawn to a surface (e.g. an encoder's input) and/or
 * handed out as a framebuffer, every skipInterval-th frame, while recording. listener is told to drain the
 * encoder after each frame drawn to the surface.
 */
public class ZYRecordSurface {
    public interface RecordFrameBufferListener {
        void surfaceDidReceivedFrameBuffer(ZYFramebuffer framebuffer, float timestamp);
    }

    public interface EncodeDrainListener {
        void drain();
    }

    public final Object render;
    public final Surface surface;
    public EncodeDrainListener listener;
    public RecordFrameBufferListener frameBufferListener;
    public int outputWidth;
    public int outputHeight;
    public int skipInterval;
    public boolean recordFramebuffer;
    public boolean recordSurface = true;
    public boolean recording;
    private int frameCount;

    public ZYRecordSurface(Object render, Surface surface) {
        this.render = render;
        this.surface = surface;
    }

    public static ZYRecordSurface recordSurfaceWithRenderAndSurface(Object render, Surface surface) {
        return new ZYRecordSurface(render, surface);
    }

    public void setOutputSize(int width, int height) {
        outputWidth = width;
        outputHeight = height;
    }

    public void setSkipInterval(int skipInterval) {
        this.skipInterval = skipInterval;
    }

    public void setIsRecordFramebuffer(boolean record) {
        recordFramebuffer = record;
    }

    public void setIsRecordSurface(boolean record) {
        recordSurface = record;
    }

    public void setRecordFramebufferListener(RecordFrameBufferListener listener) {
        this.frameBufferListener = listener;
    }

    public void startRecord() {
        recording = true;
        frameCount = 0;
    }

    public void stopRecord() {
        recording = false;
    }

    /** Called by the editor with each frame it rendered (the stand-in passes frames as bitmaps). */
    public void onFrame(ZYFramebuffer frame, float timestamp) {
        if (!recording) return;
        int n = frameCount++;
        if (skipInterval > 0 && n % (skipInterval + 1) != 0) return;
        if (recordFramebuffer && frameBufferListener != null && frame != null) {
            frameBufferListener.surfaceDidReceivedFrameBuffer(frame, timestamp);
        }
        if (recordSurface && listener != null) {
            listener.drain();
        }
    }

    public void release() {
        recording = false;
        frameBufferListener = null;
        listener = null;
    }
}

/*
 * Captures the current rendered frame as RGBA bytes on a separate render thread. The renderer
 * keeps frameState updated with the source texture, its size and its matrices. requestShot copies
 * that state into a ScreenShotJob and queues it; the job later draws, reads pixels and reports
 * through ResultCallback. pixelBuffer, filter and the drawers are shared by all jobs and freed in
 * onRelease.
 */
package com.dorratec.renderengine.business.display;

import android.content.Context;
import android.opengl.EGLContext;
import android.opengl.GLES30;

import app.util3.AppLog;

import com.dorratec.renderengine.engine.IRenderEngine;

import render.pipeline.RenderThread;

import renderengine.RenderEngine;

import java.nio.ByteBuffer;

public class ScreenShotBusiness extends RenderThread {
    /**
     * Reused for every shot and reallocated only when a larger capture is needed, so the next shot
     * overwrites the bytes a callback received.
     */
    public ByteBuffer pixelBuffer;
    public FrameState frameState = new FrameState();
    public IRenderEngine engine;
    public RenderEngine filter;

    public ScreenShotBusiness(Context appContext, EGLContext sharedContext, IRenderEngine engine, boolean preserveContext) {
        super(appContext, sharedContext, preserveContext);
        this.engine = engine;
    }

    @Override
    public void onRelease() {
        if (filter != null) {
            filter.release();
            filter = null;
        }
        if (oesRenderer != null) {
            oesRenderer.release();
            oesRenderer = null;
        }
        if (textureRenderer != null) {
            textureRenderer.release();
            textureRenderer = null;
        }
        if (engineRuntime != null) {
            engineRuntime.release();
            engineRuntime = null;
        }
        AppLog.log("ScreenShot Business  destroy.");
    }

    public boolean requestShot(final int width, final int height, final long w, final ResultCallback callback) {
        final ScreenShotJob job = new ScreenShotJob(this);
        long fenceSync = 0;
        // When the context is preserved, this fence marks the GPU commands issued so far. The job
        // waits on it before reading the frame.
        if (preserveContext) {
            fenceSync = GLES30.glFenceSync(GLES30.GL_SYNC_GPU_COMMANDS_COMPLETE, 0);
        }
        job.texture = frameState.sourceTexture;
        job.target = frameState.sourceTarget;
        job.filterType = frameState.filterType;
        job.srcWidth = textureWidth;
        job.srcHeight = textureHeight;
        job.fenceSync = fenceSync;
        job.dstWidth = width;
        job.dstHeight = height;
        job.startTime = System.currentTimeMillis();
        // The caller's w is kept as timestamp and added to the job's measured duration in its log
        // line.
        job.timestamp = w;
        job.callback = callback;
        // The matrix is copied so later frame updates cannot change a queued job.
        // frameState.matrix must already be set by update.
        System.arraycopy(frameState.matrix, 0, job.matrix, 0, job.matrix.length);
        return enqueue(job);
    }

    public class FrameState {
        /*纹理id*/
        public int sourceTexture = -1;
        public int sourceTarget = -1;
        public float[] matrix;
        public int filterType = -1;

        public void reset() {
            sourceTexture = -1;
            sourceTarget = -1;
            filterType = -1;
        }

        /**
         * Sizes go into the enclosing business and renderDrawMatrix is copied into drawMatrix, but
         * matrix is kept by reference until requestShot copies it.
         */
        public void update(int textureID, int target, int filterType, int textureWidth, int textureHeight, float[] matrix, float[] renderDrawMatrix) {
            this.sourceTexture = textureID;
            this.sourceTarget = target;
            this.filterType = filterType;
            ScreenShotBusiness.this.textureWidth = textureWidth;
            ScreenShotBusiness.this.textureHeight = textureHeight;
            this.matrix = matrix;
            System.arraycopy(renderDrawMatrix, 0, drawMatrix, 0, renderDrawMatrix.length);
        }
    }

    public interface ResultCallback {
        void onResult(ByteBuffer byteBuffer, int width, int height);
    }

    public interface ScreenShotHost {
        boolean canCapture(int width, int height);

        void setCallback(ResultCallback captureCallback);
    }

    /**
     * Holds one request's parameters. Destination sizes of 0 or less mean the capture uses the
     * source size.
     */
    public abstract class ShotTask implements Runnable {
        public int srcWidth;
        public int srcHeight;
        public int dstWidth;
        public int dstHeight;
        public ResultCallback callback;
        public long timestamp = 0;
        public long startTime = 0;
        public int texture;
        public int target;
        public int filterType = -1;
        public long fenceSync = 0;
        public float[] matrix = new float[16];
    }

}

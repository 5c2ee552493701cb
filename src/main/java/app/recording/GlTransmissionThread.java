/*
 * Runs a dedicated handler thread that renders frames from a shared EGL context into recording
 * surfaces. Callers on other threads call start, then addPictureTransmission, drawPicture once per
 * frame, and removePictureTransmission. Each call packs its data into a RenderTask and posts it,
 * so all GL work runs in order on this looper. setupSurface creates the environment and programs
 * lazily, and releaseResources tears them down; the volatile fields are shared across threads.
 */
package app.recording;

import android.opengl.EGLContext;
import android.opengl.GLES30;
import android.os.Handler;
import android.os.HandlerThread;

import app.state.TransformState;
import drawer.OesProgram;
import drawer.PrimaryDrawer;
import egl.EglEnvironment;
import listeners2.TaskListener;
import app.common.Logger;
import surface.RecordSurface;

public class GlTransmissionThread extends HandlerThread {
    public final static String THREAD_NAME = "Gl TransmissionBusiness2";
    public Handler glHandler;
    public volatile boolean started = false;
    public volatile boolean useFence = false;
    public String logTag = "TransmissionBusiness";
    public PrimaryDrawer texture2dProgram;
    public OesProgram oesProgram;
    public volatile boolean ready = false;
    public volatile EGLContext eglContext;//外部 GPU的 egl 引用
    public volatile TransformState pictureInfo = null;

    public volatile TaskListener renderEnvironment;


    public GlTransmissionThread(boolean useFence) {
        super(THREAD_NAME);
        this.useFence = useFence;
    }


    /**
     * Drops the runnable and returns false when glHandler is null, which holds until start has
     * run.
     */
    public final boolean postRunnable(Runnable runnable) {
        if (runnable != null && glHandler != null) {
            glHandler.post(runnable);
            return true;
        } else {
            Logger.info(logTag + " addEvent " + ", (runnable == null):" + (runnable == null) + "    (glHandler == null):" + (glHandler == null));
        }
        return false;
    }

    public void addPictureTransmission(TransformState transmissionInfo, EGLContext eglContext) {
        this.eglContext = eglContext;
        if (transmissionInfo == null || transmissionInfo.settings == null) {
            Logger.error(logTag + " , addPictureTransmission " + " (transmissionInfo == null): " + (transmissionInfo == null)
                    + "   (recordInfo.recordSurface == null): " + (transmissionInfo == null || transmissionInfo.settings == null));
            return;
        }
        RenderTask addRenderPictureTask = new AddPictureTask(this);
        addRenderPictureTask.info = transmissionInfo;
        // pictureInfo is published on the caller thread at posting time, so DrawPictureTask reads
        // whichever transform was posted last.
        this.pictureInfo = transmissionInfo;
        postRunnable(addRenderPictureTask);
    }


    public final void setupSurface(RecordSurface surface) {
        // Built once from the stored shared context and then reused, with 3 passed when fences are
        // on and 0 otherwise. Without a context nothing is created and the programs stay null, so
        // DrawPictureTask returns early.
        if (renderEnvironment == null && eglContext != null) {
            // 创建新的EGLEngine
            renderEnvironment = new EglEnvironment(eglContext, (useFence ? 3 : 0));
        }
        if (renderEnvironment != null) {
            renderEnvironment.onPause(surface);
            renderEnvironment.onResume(surface);
        }


        if (renderEnvironment != null) {
            if (texture2dProgram == null) {
                texture2dProgram = new PrimaryDrawer();
            }
            if (oesProgram == null) {
                oesProgram = new OesProgram();
            }
        }
    }

    /**
     * quitSafely still runs messages already queued, so this release task executes before the
     * looper stops; started is reset on the GL thread afterwards.
     */
    public void shutdown() {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                GlTransmissionThread.this.releaseResources();
                started = false;
            }
        };
        postRunnable(runnable);
        quitSafely();
    }


    /**
     * Nulls each object after releasing it, so a repeat call does nothing and the next
     * setupSurface rebuilds everything.
     */
    public final void releaseResources() {
        if (texture2dProgram != null) {
            texture2dProgram.release();
            texture2dProgram = null;
        }
        if (oesProgram != null) {
            oesProgram.release();
            oesProgram = null;
        }
        if (renderEnvironment != null) {
            renderEnvironment.release();
            renderEnvironment = null;
        }
    }

    /**
     * A positive textureId always selects the 2D path, even when that program is null. Only an id
     * of 0 or less falls through to OES, which accepts id 0. Example: (0, 7) draws OES texture 7;
     * (3, 7) draws 2D texture 3.
     */
    public final void drawWith(int textureId, int textureOesId, float[] stMatrix, float[] MVPMatrix, PrimaryDrawer texture2d, OesProgram texture2dOes) {
        if (textureId > 0) {
            if (texture2d != null) {
                texture2d.draw(textureId, stMatrix, MVPMatrix);
            }
        } else if (textureOesId >= 0 && texture2dOes != null) {
            texture2dOes.draw(textureOesId, stMatrix, MVPMatrix);
        }
    }


    /**
     * Runs on the producer thread, so glFenceSync needs a GL context current there; the fence
     * marks the producer's commands for the GL thread to wait on.
     */
    public void drawPicture(int textureId, int textureOesId, float[] stMatrix, float[] mvpMatrix) {
        if (renderEnvironment == null || stMatrix == null || mvpMatrix == null) {
            Logger.error(logTag + " , drawPictureTransmission " + "   (engineRuntimeEnvironment == null): " + (renderEnvironment == null));
            return;
        }
        RenderTask renderPictureTask = new DrawPictureTask(this);
        renderPictureTask.fence = useFence ? GLES30.glFenceSync(GLES30.GL_SYNC_GPU_COMMANDS_COMPLETE, 0) : 0;

        renderPictureTask.textureId = textureId;
        renderPictureTask.oesTextureId = textureOesId;
        // Copies into the task's own 16-element arrays so the caller can reuse its buffers; each
        // source needs at least 16 elements, or arraycopy throws.
        System.arraycopy(stMatrix, 0, renderPictureTask.texMatrix, 0, renderPictureTask.texMatrix.length);
        System.arraycopy(mvpMatrix, 0, renderPictureTask.mvpMatrix, 0, renderPictureTask.mvpMatrix.length);
        postRunnable(renderPictureTask);
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * getLooper blocks until the new thread has prepared its looper, so glHandler is usable once
     * start returns.
     */
    @Override
    public synchronized void start() {
        if (!started) {
            super.start();
            glHandler = new Handler(getLooper());
            started = true;
            Logger.info(logTag + "   start");
        }
    }

    public void removePictureTransmission(TransformState transmissionInfo) {
        if (transmissionInfo == null) {
            Logger.error(logTag + " , removePictureTransmission " + " (transmissionInfo == null): " + (transmissionInfo == null)
                    + "   (recordInfo.recordSurface == null): " + (transmissionInfo == null || transmissionInfo.settings == null));
            return;
        }
        RenderTask removeRenderPictureTask = new RemovePictureTask(this);
        removeRenderPictureTask.info = transmissionInfo;
        postRunnable(removeRenderPictureTask);
    }


    /**
     * A non-static inner class, so each subclass constructor must supply its enclosing thread with
     * glTransmissionThread.super().
     */
    public abstract class RenderTask implements Runnable {
        public long fence;
        public TransformState info;
        public float[] texMatrix = new float[16];
        public float[] mvpMatrix = new float[16];
        public int textureId;
        public int oesTextureId;
    }


}

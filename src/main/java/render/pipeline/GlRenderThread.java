/*
 * Runs GL work on a dedicated HandlerThread. start() launches the thread, binds glHandler to its
 * looper and queues a first task that builds the GL runtime from sharedContext, or calls
 * onContextMissing when there is none. Every later task goes through postEvent, which refuses work
 * until glHandler exists. Subclasses read the public size, camera and matrix fields inside those
 * tasks. shutdown queues onRelease before it quits the looper.
 */
package render.pipeline;

import android.content.Context;
import android.opengl.EGLContext;
import android.opengl.Matrix;
import android.os.Handler;
import android.os.HandlerThread;

import com.dorratec.renderengine.business.display.CameraType;

import app.render.GlRuntimeEnvironment;
import app.util3.AppLog;
import render.filter.FrameBuffer;
import render.filter.FrameListener;
import render.runtime.RenderContextConfig;

/**
 * OpenGL 渲染子线程，通过 Handler 在 GL 线程中执行任务。
 */
public abstract class GlRenderThread extends HandlerThread {

    public static final String THREAD_NAME = "Gl RenderBusiness2";
    public String logTag = "RenderBusiness2";
    public Context appContext;

    /**
     * Written on the GL thread by the first task that start() posts and read from other threads,
     * hence volatile.
     */
    public volatile RenderContextConfig engineRuntime;

    public FrameBuffer oesRenderer;
    public FrameListener textureRenderer;
    public volatile EGLContext sharedContext;
    public Handler glHandler;

    public volatile int viewWidth;
    public volatile int viewHeight;

    /**
     * 纹理宽度
     */
    public volatile int textureWidth;
    /**
     * 纹理高度
     */
    public volatile int textureHeight;

    /**
     * textureMatrix and drawMatrix are set to identity in initialize; viewMatrix keeps Java's
     * all-zero default until a subclass replaces it.
     */
    public float[] textureMatrix = new float[16];
    public float[] drawMatrix = new float[16];
    public float[] viewMatrix = new float[16];

    public volatile int cameraOrientation = 0;
    public volatile CameraType cameraType = CameraType.CAMERA_TWO;
    public volatile boolean preserveContext = false;
    public boolean released = false;

    public GlRenderThread(Context context) {
        super(THREAD_NAME);
        initialize(context, null);
    }

    public GlRenderThread(Context context, EGLContext sharedContext) {
        super(THREAD_NAME);
        initialize(context, sharedContext);
    }

    public void shutdown(){
        // onRelease is posted before quitSafely, so it is already queued when the looper stops.
        // quitSafely still runs messages that are due, so the release happens on the GL thread
        // after earlier tasks. Before start(), glHandler is null, postEvent refuses the task and
        // onRelease never runs.
        postEvent(new Runnable() {
            @Override
            public void run() {
                GlRenderThread.this.onRelease();
            }
        });
        quitSafely();
    }

    /**
     * @param cameraType
     * @param cameraOrientation 摄像头方向
     */
    public void setCameraConfig(CameraType cameraType, int cameraOrientation) {
        this.cameraType = cameraType;
        this.cameraOrientation = cameraOrientation;
    }

    public boolean postEvent(Runnable runnable) {
        // Returns false and only logs when the runnable or glHandler is null. True means the task
        // was handed to glHandler, whatever post itself returned.
        boolean success = runnable != null
                && glHandler != null;
        if (success) {
            glHandler.post(runnable);
        } else {
            AppLog.debug("RenderBusiness2 addEvent , " +
                    "(runnable == null):" + (runnable == null) +
                    "    (glHandler == null):" + (glHandler == null)
            );
        }
        return success;
    }

    /**
     * 滤镜渲染处理顺序。
     */
    public void dispatchFilter(int target, int textureId, float[] textureMatrix, float[] drawMatrix, FrameBuffer oesRenderer,
                               FrameListener textureRenderer) {
        // A positive target draws through oesRenderer; otherwise a non-negative textureId draws
        // through textureRenderer. For example, target 0 with textureId 5 draws texture 5, and
        // target 0 with textureId -1 draws nothing. A null renderer skips its branch.
        if (target > 0) {
            if (oesRenderer != null) {
                oesRenderer.draw(target, textureMatrix, drawMatrix);
            }
        } else if (textureId >= 0) {
            if (textureRenderer != null) {
                textureRenderer.draw(textureId, textureMatrix, drawMatrix);
            }
        }
    }

    public void onContextMissing() {
    }

    public abstract void onRelease();

    public final void initialize(Context context, EGLContext sharedContext) {
        if (context != null) {
            appContext = context.getApplicationContext();
        }
        this.sharedContext = sharedContext;
        Matrix.setIdentityM(textureMatrix, 0);
        Matrix.setIdentityM(drawMatrix, 0);
    }

    @Override
    public synchronized void start() {
        super.start();
        // 创建与该线程关联的 Handler，之后通过 post 方法在 GL 线程中执行任务
        glHandler = new Handler(getLooper());
        AppLog.debug("RenderBusiness2   start");
        postEvent(new Runnable() {
            @Override
            public void run() {
                if (sharedContext != null) {
                    // preserveContext is read when this task runs on the GL thread, so it must be
                    // set before start(). It selects flag 3 when set, otherwise 0.
                    int extraFlag = preserveContext ? 3 : 0;
                    engineRuntime = new GlRuntimeEnvironment(sharedContext, extraFlag);
                } else {
                    onContextMissing();
                }
            }
        });
    }

}

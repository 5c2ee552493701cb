/*
 * Runs GL tasks on a plain Thread with its own queue. run() builds the GL runtime from
 * sharedContext, or calls onContextMissing, and then loops. While the queue is empty it waits on
 * lock; once woken it runs queued tasks until the queue is empty. enqueue feeds the queue from any
 * thread, and requestStop clears running, so the loop ends and onRelease runs on this thread.
 */
package render.pipeline;

import android.content.Context;
import android.opengl.EGLContext;
import android.opengl.Matrix;
import android.util.Log;

import com.dorratec.renderengine.business.display.CameraType;

import app.render.GlRuntimeEnvironment;
import render.filter.FrameBuffer;
import render.filter.FrameListener;
import render.runtime.RenderContextConfig;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * OpenGL 渲染子线程，按顺序执行队列中的任务。
 */
@Deprecated
public abstract class RenderThread extends Thread {

    public Context appContext;
    public String logTag = "RenderBusiness";
    public RenderContextConfig engineRuntime;
    public float[] projectionMatrix = new float[16];
    public float[] textureMatrix = new float[16];
    public float[] drawMatrix = new float[16];

    public FrameListener textureRenderer;
    public FrameBuffer oesRenderer;
    public EGLContext sharedContext;
    /**
     * A concurrent queue, because enqueue adds from any thread while run polls without holding
     * lock. Tasks enqueued before start() run right after the runtime is set up.
     */
    public Queue<Runnable> taskQueue = new ConcurrentLinkedQueue<>();
    public Object lock = new Object();

    public volatile int viewWidth;
    public volatile int viewHeight;

    /**
     * 预览纹理宽度
     */
    public volatile int textureWidth;
    /**
     * 预览纹理高度
     */
    public volatile int textureHeight;
    public volatile boolean running = true;
    public volatile int cameraOrientation = 0;
    public volatile CameraType cameraType = CameraType.CAMERA_TWO;
    public volatile boolean preserveContext = false;

    public RenderThread(Context context) {
        initialize(context, null, false);
    }

    public RenderThread(Context context, EGLContext sharedContext) {
        initialize(context, sharedContext, false);
    }

    public RenderThread(Context context, EGLContext sharedContext, boolean preserveContext) {
        initialize(context, sharedContext, preserveContext);
    }

    /**
     * Adding before taking lock is enough. The loop checks isEmpty inside the same lock, so a
     * notify cannot fall between that check and wait. A null runnable returns false and queues
     * nothing.
     */
    public boolean enqueue(Runnable runnable) {
        boolean enqueued;
        if (runnable != null) {
            taskQueue.add(runnable);

            synchronized (lock) {
                lock.notify();
            }

            enqueued = true;
        } else {
            enqueued = false;
        }
        return enqueued;
    }


    public void requestStop() {
        // A busy thread first finishes its current pass through the queue, which includes this
        // empty task, and only then sees running false.
        running = false;
        // 投递空任务以唤醒等待中的线程
        enqueue(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    /**
     * 滤镜渲染处理顺序。
     */
    public void applyFilter(int target, int textureId, float[] textureMatrix, float[] drawMatrix, FrameBuffer oesRenderer,
                            FrameListener textureRenderer) {
        // No null checks here, so the renderer for the chosen branch must exist. Target 2 draws
        // through oesRenderer, target 0 with textureId 3 draws through textureRenderer, and target
        // 0 with -1 draws nothing.
        if (target > 0) {
            oesRenderer.draw(target, textureMatrix, drawMatrix);
        } else if (textureId >= 0) {
            textureRenderer.draw(textureId, textureMatrix, drawMatrix);
        }
    }

    public void onContextMissing() {
    }

    public abstract void onRelease();

    public final void initialize(Context context, EGLContext sharedContext, boolean preserveContext) {
        if (context != null) {
            appContext = context.getApplicationContext();
        }
        this.preserveContext = preserveContext;
        this.sharedContext = sharedContext;
        Matrix.setIdentityM(projectionMatrix, 0);
        Matrix.setIdentityM(textureMatrix, 0);
        Matrix.setIdentityM(drawMatrix, 0);
    }

    public void setCameraConfig(CameraType type, int cameraOrientation) {
        this.cameraType = type;
        this.cameraOrientation = cameraOrientation;
    }

    @Override
    public void run() {
        // No Runnable is passed to the Thread constructor, so Thread.run does nothing here.
        super.run();

        if (sharedContext != null) {
            // The runtime is built on this thread before any queued task runs; flag 3 when
            // preserveContext is set, otherwise 0.
            int extraFlag = preserveContext ? 3 : 0;
            engineRuntime = new GlRuntimeEnvironment(sharedContext, extraFlag);
        } else {
            onContextMissing();
        }

        while (running) {
            try {
                synchronized (lock) {
                    if (taskQueue.isEmpty()) {
                        lock.wait();
                    }
                }
                while (!taskQueue.isEmpty()) {
                    Runnable task = taskQueue.poll();
                    if (task != null) {
                        // Tasks run one at a time on this thread, in the order they were enqueued.
                        task.run();
                    }
                }
            } catch (InterruptedException e) {
                // An interrupt only logs and the loop goes on; only requestStop ends it.
                e.printStackTrace();
                Log.e(logTag, "RenderBusiness Exception: " + e.toString());
            }
        }

        // Runs on this thread after the loop exits, the same thread that built the GL runtime.
        onRelease();
    }

}

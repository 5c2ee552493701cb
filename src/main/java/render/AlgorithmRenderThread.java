/*
 * Runs a dedicated thread that owns an EGL output onto a view's SurfaceTexture and draws scope
 * images (histogram, RGB parade or vector scope) that ZYImageProcessTool computes from a source
 * texture. Public methods called from other threads never touch GL; they queue Runnables on
 * taskQueue and notify lock, and run() executes them in order. GL setup happens once both
 * updateEglContext and setSurface have delivered their values, in whichever order they arrive.
 * draw() checks its inputs and then queues a DrawTask. After destroy() ends the loop, run() frees
 * textures, renderers, the process handle and the engine on this thread.
 */
package render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.opengl.EGLContext;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.util.Log;

import androidx.annotation.ColorInt;

import app.imaging.ImageParams;
import app.imaging.RecordClip;
import app.util3.TextureLoader;

import com.zy.gpunodeslib.ResourcesUtils;
import com.zy.gpunodeslib.ZYImageProcessTool;

import engine.RenderContextConfig;
import app.render.GlRuntimeEnvironment;
import glutil.MatrixUtil;
import renderers.ExternalRenderer;
import renderers.TextureRenderer;

import java.io.InputStream;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class AlgorithmRenderThread extends Thread {
    public final String tag = "AlgorithmRender";

    /**
     * EGL 上下文,共享上下文到 后台渲染
     */
    public EGLContext eglContext;
    /**
     * The view's SurfaceTexture, written only on the render thread by the setSurface task; every
     * frame also reads its transform matrix from it.
     */
    public SurfaceTexture surfaceTexture;

    public Context appContext;
    /**
     * Written by queued tasks on the render thread and read by draw() on the caller's thread,
     * hence volatile; both stay zero until the setSurface task runs, so earlier draw() calls
     * return without queuing.
     */
    public volatile int viewWidth;
    public volatile int viewHeight;

    /**
     * Overwritten from surfaceTexture each frame and reset to identity before a scope image is
     * drawn; mvpMatrix and projectionMatrix are rebuilt in every DrawTask, and projectionMatrix
     * stays all zeros until the first one runs.
     */
    public float[] surfaceTransform = new float[16];
    public float[] mvpMatrix = new float[16];
    public float[] projectionMatrix = new float[16];
    /**
     * draw() copies the caller's texMatrix into this array when one is given.
     */
    public volatile float[] textureMatrix = new float[16];
    /**
     * A concurrent queue because producers on any thread add while run() polls; lock is used only
     * for wait/notify, not to guard the queue.
     */
    public Queue<Runnable> taskQueue = new ConcurrentLinkedQueue<>();
    /**
     * Cleared by destroy(); run() checks it only after draining the queue, so tasks already queued
     * still run before the thread exits.
     */
    public boolean running = true;
    public Object lock = new Object();

    /**
     * 渲染运行环境
     */
    public RenderContextConfig engine;

    /**
     * Output surface wrapping surfaceTexture; initEgl registers it with engine, and it is removed
     * from engine when run() finishes.
     */
    public RecordClip renderer;
    /**
     * 外部纹理渲染器
     */
    public ExternalRenderer externalRenderer;
    /**
     * 普通纹理渲染器
     */
    public TextureRenderer textureRenderer;

    /**
     * ZY 算法处理上下文
     */
    public long processHandle = 0;

    /**
     * 示波器矢量纹理
     */
    public int oscilloscopeTextureId = -1;
    /**
     * Size of the decoded oscilloscope bitmap, or -1 while none has been loaded;
     * oscilloscopeTextureId uses -1 the same way, and deleteOscilloscopeTexture resets it to -1.
     */
    public int oscilloscopeWidth = -1;
    public int oscilloscopeHeight = -1;

    /**
     * 波形设置
     */
    public WaveSettings settings = new WaveSettings();

    /**
     * 是否翻转显示
     */
    public boolean flipped = false;

    /**
     * 波形图 Bitmap 回调
     */
    public static volatile BitmapCallback bitmapCallback;

    /**
     * Static so it can be called before any thread exists; it passes the application context and
     * does nothing for a null context.
     */
    public static void initResources(Context context) {
        if (context != null) {
            ResourcesUtils.InitResourcesUtils(context.getApplicationContext());
        }
    }

    /**
     * Keeps only the application context, so the thread does not hold the Activity or view context
     * it was given; projectionMatrix is not set here because each DrawTask rebuilds it.
     */
    public AlgorithmRenderThread(Context context) {
        super();
        if (context != null) {
            appContext = context.getApplicationContext();
        }
        android.opengl.Matrix.setIdentityM(surfaceTransform, 0);
        android.opengl.Matrix.setIdentityM(mvpMatrix, 0);
        android.opengl.Matrix.setIdentityM(textureMatrix, 0);
    }

    public final void init() {

    }

    /**
     * Loads the oscilloscope asset into a GL texture at most once, guarded by
     * oscilloscopeTextureId < 0; any exception is logged and not rethrown.
     */
    @Deprecated
    public final void loadOscilloscopeTexture() {
        try {
            if (oscilloscopeTextureId < 0) {
                // 加载assets目录中的图片
                InputStream inputStream = appContext.getAssets().open("algorithm/oscilloscope_vector.png");
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                if (bitmap != null) {
                    oscilloscopeWidth = bitmap.getWidth();
                    oscilloscopeHeight = bitmap.getHeight();
                }
                oscilloscopeTextureId = TextureLoader.loadTexture(bitmap, -1, true);
                if (inputStream != null) {
                    inputStream.close();
                }
                Log.i(tag, "create oscilloscopeTextureId: " + oscilloscopeTextureId);
            }
        } catch (Exception e) {
            Log.e(tag, "loadOscilloscopeTexture exception :" + e.toString());
        }
    }

    /**
     * onSurfaceTextureSizeChanged
     */
    public void onSurfaceSizeChanged(int width, int height) {
        // The new size is applied inside a queued task, so it changes between frames on the render
        // thread, and DrawTasks queued earlier still draw at the old size.
        Log.i(tag, "AlgorithmRender onSurfaceTextureSizeChanged");
        taskQueue.add(new Runnable() {
            @Override
            public void run() {
                viewWidth = width;
                viewHeight = height;
            }
        });
        // notify wakes run() if it is blocked in lock.wait(). The task is added first, so if the
        // thread has not yet reached wait it finds a non-empty queue and skips waiting.
        synchronized (lock) {
            lock.notify();
        }
    }


    /**
     * 传入共享的 EGLContext
     */
    public void updateEglContext(EGLContext shareContext) {
        // The null check reads eglContext on the caller's thread, but the field is set only inside
        // the task, so only calls made after that task has run are ignored.
        if (eglContext == null) {
            // 在渲染线程中执行该任务
            taskQueue.add(new Runnable() {
                @Override
                public void run() {
                    // initEgl returns early until surfaceTexture is also set, so whichever of this
                    // task and the setSurface task runs second performs the setup.
                    eglContext = shareContext;
                    // 初始化EGL
                    initEgl(eglContext, surfaceTexture);
                }
            });
            synchronized (lock) {
                lock.notify();
            }
        }
        // The field is read before the queued task can run, so on a first call this usually logs
        // true.
        Log.i(tag, "setEGLContext  (shareContext==null): " + (eglContext == null));
    }

    /**
     * 传入 TextureView 创建的SurfaceTexture对象
     */
    public void setSurface(SurfaceTexture texture, int width, int height) {
        // Only the first surface is taken; as in updateEglContext, the null check runs on the
        // caller's thread before the task sets the field.
        if (surfaceTexture == null) {
            taskQueue.add(new Runnable() {
                @Override
                public void run() {
                    // The size is set together with the surface, so draw() stops rejecting frames
                    // for a zero view size once this runs.
                    surfaceTexture = texture;
                    viewWidth = width;
                    viewHeight = height;
                    // 初始化EGL
                    initEgl(eglContext, surfaceTexture);
                }
            });
            synchronized (lock) {
                lock.notify();
            }
        }
        Log.i(tag, "setSurface  (surfaceTexture==null): " + (surfaceTexture == null));
    }

    /**
     * 设置 波形算法渲染参数
     *
     * @param waveType  波形类型
     * @param waveColor 波形颜色
     * @param colorsA   用户自定义A颜色分量
     * @param colorsB   用户自定义B颜色分量
     * @param smoothing 是否平滑
     */
    public void setWaveParams(int waveType, @ColorInt int waveColor, @ColorInt int[] colorsA, @ColorInt int[] colorsB, boolean smoothing) {
        // Writes go straight to the volatile settings fields, not through the queue, so the next
        // DrawTask to run picks them up; setHistogramMode then leaves histogram as the only
        // enabled mode.
        settings.waveType = waveType;
        settings.waveColor = waveColor;
        settings.colorsA = colorsA;
        settings.colorsB = colorsB;
        settings.smoothing = smoothing;
        settings.setHistogramMode();
    }

    /**
     * 设置 波形rgb算法参数
     *
     * @param waveType  波形rgb类型
     * @param waveColor 波形颜色
     * @param colorsA   用户自定义颜色
     */
    public void setWaveColors(int waveType, @ColorInt int waveColor, @ColorInt int[] colorsA) {
        // colorsB and smoothing keep their previous values, since parade processing does not take
        // them.
        settings.waveType = waveType;
        settings.waveColor = waveColor;
        settings.colorsA = colorsA;
        settings.setParadeMode();
    }

    /**
     * 设置 矢量示波器算法参数
     *
     * @param waveColor 波形颜色
     * @param gridColor 网格颜色
     */
    public void setScopeColors(@ColorInt int waveColor, @ColorInt int gridColor) {
        // waveType and the colour arrays are left as they were; the vector scope reads only
        // waveColor and gridColor.
        settings.waveColor = waveColor;
        settings.gridColor = gridColor;
        settings.setVectorMode();
    }

    @Override
    public void run() {
        // Thread.run() does nothing here because the thread was built without a Runnable target.
        super.run();
        while (running) {
            try {
                // The thread waits only when the queue is empty. Callers add their task before
                // taking the lock to notify, so a task added just after the emptiness check still
                // gets its notify after wait begins.
                synchronized (lock) {
                    if (taskQueue.isEmpty()) {
                        lock.wait();
                    }
                }
                // 从队列中取出任务并执行
                while (!taskQueue.isEmpty()) {
                    // The inner loop drains every task, including ones added meanwhile, before
                    // running is checked again, so a DrawTask queued just before destroy() still
                    // runs.
                    Runnable task = taskQueue.poll();
                    if (task != null) {
                        task.run();
                    }
                }
            } catch (InterruptedException e) {
                // An interrupt is only logged, and the loop goes on until running is false, so
                // interrupt() alone does not stop the thread.
                e.printStackTrace();
                Log.e(tag, "AlgorithmRender Exception: " + e.toString());
            }
        }
        // 删除示波器纹理
        deleteOscilloscopeTexture();
        // 释放资源，包括 GL 上下文和引擎
        if (textureRenderer != null) {
            // Cleanup runs on this thread after the loop, the same thread where initEgl created
            // these objects; each null or zero check covers a thread stopped before initEgl ever
            // ran.
            textureRenderer.release();
        }
        if (externalRenderer != null) {
            externalRenderer.release();
        }
        if (processHandle != 0) {
            ZYImageProcessTool.releaseProcessEnviroment(processHandle);
        }
        if (engine != null) {
            // The output surface is detached before the engine itself is released.
            engine.removeOutputSurface(renderer);
            engine.release();
        }
    }

    @Deprecated
    public final void deleteOscilloscopeTexture() {
        // Deletes only when a texture was loaded, then stores -1 so a second call does nothing.
        if (oscilloscopeTextureId >= 0) {
            GLES20.glDeleteTextures(1, new int[]{oscilloscopeTextureId}, 0);
            oscilloscopeTextureId = -1;
        }
    }

    /**
     * 停止渲染线程，退出循环后释放资源。
     */
    public void destroy() {
        // running is cleared before the task is queued. The task keeps the queue non-empty, so
        // run() does not block in wait again; once the queue drains, the outer loop exits.
        running = false;
        taskQueue.add(new Runnable() {
            @Override
            public void run() {
                // Prints isWorking:false, since running was cleared before this task runs.
                Log.i(tag, "destroy AlgorithmRender.  isWorking:" + running);
            }
        });
        synchronized (lock) {
            lock.notify();
        }
    }

    /**
     * Carries per-frame values as fields. Inside the anonymous subclass in draw(), these fields
     * shadow draw()'s parameters of the same names, so run() reads them and they must be filled in
     * before the task is queued.
     */
    public abstract class DrawTask implements Runnable {
        public int textureId;
        public int textureWidth;
        public int textureHeight;
        public boolean mirrorX;
        public boolean mirrorY;
        public boolean transposed;
        public ImageParams effectParams;

        public int fallbackTextureId;
    }

    /**
     * 在渲染线程中计算并绘制波形图。
     *
     * @param textureId         用于分析波形图的纹理Id
     * @param fallbackTextureId textureId 无效时使用的纹理Id
     * @param textureWidth      纹理宽度
     * @param textureHeight     纹理高度
     */
    public void draw(int textureId, int fallbackTextureId, float[] texMatrix, int textureWidth, int textureHeight, boolean mirrorX, boolean mirrorY, boolean transposed, ImageParams effectParams, float scale) {
        // engine stays null until both the shared EGL context and the surface have arrived and
        // initEgl has run, so frames offered before then are dropped, not queued.
        if (engine == null) {
            Log.i(tag, "AlgorithmRender draw  engineRuntimeEnvironment = null .");
            return;
        }
        // These checks run on the caller's thread, and a rejected frame is never queued.
        if (textureWidth <= 0 || textureHeight <= 0 || surfaceTransform == null) {
            Log.i(tag, "AlgorithmRender draw  textureWidth < 0 || textureHeight < 0 || texMatrix = null." +
                    "   textureWidth:" + textureWidth +
                    "   textureHeight:" + textureHeight +
                    "  (texMatrix==null):" + (surfaceTransform == null));
            return;
        }
        // viewWidth and viewHeight are set only by queued tasks, so this also drops frames until
        // the setSurface task has run.
        if (viewWidth <= 0 || viewHeight <= 0) {
            Log.i(tag, "AlgorithmRender draw   viewWidth <=0 || viewHeight <=0.");
            return;
        }
        DrawTask drawTask = new DrawTask() {
            @Override
            public void run() {
                // 设置视口大小
                GLES20.glViewport(0, 0, viewWidth, viewHeight);
                // 清除颜色缓冲区和深度缓冲区
                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
                // mvpMatrix starts each frame as identity, so after multiplyMM it equals the
                // projection alone.
                Matrix.setIdentityM(mvpMatrix, 0);
                Matrix.setIdentityM(projectionMatrix, 0);
                // fitTexture fits the source size into the view; only the flipped branch uses this
                // projection, because the scope branch rebuilds it.
                MatrixUtil.fitTexture(projectionMatrix, 1, viewWidth, viewHeight, textureWidth, textureHeight);
                // Refreshed every frame because the scope branch resets surfaceTransform to
                // identity.
                surfaceTexture.getTransformMatrix(surfaceTransform);
                // 优先使用Effect的采样LUT
                boolean useSurfaceTexture = (textureId < 0) || (textureId == fallbackTextureId);
                // Example: textureId -1, or textureId 7 with fallback 7, takes the fallback and
                // passes surfaceTransform to the algorithm; textureId 5 with fallback 7 uses 5 and
                // passes a null matrix.
                if (useSurfaceTexture) {
                    textureId = fallbackTextureId;
                }
                if (!flipped) {
                    // 各模式的算法输出：[纹理Id, 宽, 高]
                    int[] scopeData = null;
                    // setHistogramMode, setParadeMode and setVectorMode each leave exactly one
                    // flag true, so at most one of these calls runs per frame; if none runs,
                    // scopeData stays null and nothing is drawn after the clear.
                    if (settings.histogramEnabled) {
                        // The algorithm gets half the source size, so 1920x1080 becomes 960x540;
                        // the constant 3 and scale are passed through unchanged.
                        scopeData = ZYImageProcessTool.histogramProcess(processHandle, textureId,
                                useSurfaceTexture, textureWidth / 2, textureHeight / 2,
                                useSurfaceTexture ? surfaceTransform : null, 3, scale,
                                settings.waveType, settings.waveColor, settings.colorsA, settings.colorsB, settings.smoothing);
                    }
                    if (settings.paradeEnabled) {
                        scopeData = ZYImageProcessTool.paradeScopeProcess(processHandle, textureId,
                                useSurfaceTexture, textureWidth / 2, textureHeight / 2,
                                useSurfaceTexture ? surfaceTransform : null, 3, scale,
                                settings.waveType, settings.waveColor, settings.colorsA);
                    }
                    if (settings.vectorEnabled) {
                        // The vector scope is given the asset path directly, not
                        // oscilloscopeTextureId.
                        scopeData = ZYImageProcessTool.vectorScopeProcess(processHandle, textureId,
                                useSurfaceTexture, textureWidth / 2, textureHeight / 2,
                                useSurfaceTexture ? surfaceTransform : null, 3, scale,
                                settings.waveColor, settings.gridColor, "algorithm/oscilloscope_vector.png");
                    }
                    // bitmapCallback is read once into a local because it is a static volatile
                    // that another thread can replace.
                    BitmapCallback callback = bitmapCallback;
                    if (scopeData != null) {
                        // 设置矩阵
                        android.opengl.Matrix.setIdentityM(projectionMatrix, 0);
                        // surfaceTransform becomes identity because the scope output is drawn as a
                        // plain texture, not sampled through the SurfaceTexture's transform.
                        android.opengl.Matrix.setIdentityM(surfaceTransform, 0);
                        // 创建变换矩阵以调整纹理的宽高比
                        MatrixUtil.fitOverlay(projectionMatrix, 2, scopeData[1], scopeData[2], viewWidth, viewHeight);
                        // 矩阵渲染
                        android.opengl.Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, mvpMatrix, 0);
                        // mvpMatrix was still identity, so the product leaves it equal to the
                        // fitOverlay projection for the scope size scopeData[1] x scopeData[2].
                        if (textureRenderer != null) {
                            GLES20.glViewport(0, 0, viewWidth, viewHeight);
                            // 以预乘 alpha 的波形颜色清屏
                            float srcRed = Color.red(settings.waveColor) / 255.0f;
                            float srcGreen = Color.green(settings.waveColor) / 255.0f;
                            float srcBlue = Color.blue(settings.waveColor) / 255.0f;
                            float srcAlpha = Color.alpha(settings.waveColor) / 255.0f;
                            // Example: waveColor 0x80FF0000 gives alpha 128/255 ≈ 0.502 and clears
                            // to (0.502, 0, 0, 0.502); the default Color.BLACK clears to opaque
                            // black.
                            GLES20.glClearColor(srcRed * srcAlpha, srcGreen * srcAlpha, srcBlue * srcAlpha, srcAlpha);
                            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
                            // 渲染纹理
                            textureRenderer.draw(scopeData[0], surfaceTransform, mvpMatrix);
                        }
                    }
                } else {
                    // 矩阵渲染
                    Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, mvpMatrix, 0);
                    GLES20.glViewport(0, 0, viewWidth, viewHeight);
                    // Scaling both x and y by -1 turns the image 180 degrees in the view.
                    android.opengl.Matrix.scaleM(mvpMatrix, 0, -1.0f, -1.0f, 1.0f);
                    // The fallback texture goes through externalRenderer and any other id through
                    // textureRenderer, following the useSurfaceTexture choice above.
                    if (useSurfaceTexture) {
                        externalRenderer.draw(textureId, surfaceTransform, mvpMatrix);
                    } else {
                        // 渲染纹理
                        textureRenderer.draw(textureId, surfaceTransform, mvpMatrix);
                    }
                }

                // 停止渲染
                engine.pauseSurface(renderer);
            }
        };
        // Filled after construction but before taskQueue.add, which hands the task to the render
        // thread.
        drawTask.mirrorX = mirrorX;
        drawTask.mirrorY = mirrorY;
        drawTask.transposed = transposed;
        drawTask.textureId = textureId;

        drawTask.fallbackTextureId = fallbackTextureId;
        drawTask.textureWidth = textureWidth;
        drawTask.textureHeight = textureHeight;
        drawTask.effectParams = effectParams;
        // The copy is made here on the caller's thread, so a later change to the caller's array
        // leaves textureMatrix unchanged; a null texMatrix keeps the previous values.
        if (texMatrix != null) {
            System.arraycopy(texMatrix, 0, textureMatrix, 0, texMatrix.length);
        }
        // Every accepted frame is queued, and if frames arrive faster than the thread draws, each
        // queued task is still drawn in turn.
        taskQueue.add(drawTask);
        synchronized (lock) {
            lock.notify();
        }
    }


    /**
     * Runs on the render thread from the updateEglContext and setSurface tasks; it returns until
     * both arguments are non-null and does its work only once, while engine is still null.
     */
    public final void initEgl(EGLContext shareContext, SurfaceTexture surfaceTexture) {
        if (shareContext == null || surfaceTexture == null) {
            return;
        }
        Log.i(tag, "AlgorithmRender initEGL  Call.");
        if (engine == null) {
            engine = new GlRuntimeEnvironment(shareContext);
            renderer = new RecordClip(surfaceTexture, false,null);
            engine.addOutputSurface(renderer);

            // The surface is resumed before the renderers and the process handle are created, and
            // each DrawTask ends by calling pauseSurface on the same output.
            engine.resumeSurface(renderer);

            textureRenderer = new TextureRenderer();
            externalRenderer = new ExternalRenderer();

            // ZY 算法 初始化
            processHandle = ZYImageProcessTool.createProcessEnviroment();
            // 开启混合
            GLES20.glEnable(GLES20.GL_BLEND);

            Log.e(tag, "AlgorithmRender initEGL  Success.   processEnvironmentHandle: " + processHandle + "  thraad id:" + Thread.currentThread().getId());
        }
    }

    /**
     * Set and read through the static accessors below, so one callback is shared by every
     * AlgorithmRenderThread.
     */
    public interface BitmapCallback {
        void onBitmapReady(Bitmap bitmap);
    }

    public static void setBitmapCallback(BitmapCallback callback) {
        bitmapCallback = callback;
    }

    public static BitmapCallback getBitmapCallback() {
        return bitmapCallback;
    }

    /**
     * Written by the setters on the caller's thread and read by each DrawTask on the render
     * thread, hence the volatile fields; the defaults select histogram mode with waveType 1, a
     * black wave and a green grid.
     */
    public class WaveSettings {
        public volatile boolean histogramEnabled = true;
        public volatile boolean paradeEnabled = false;
        public volatile boolean vectorEnabled = false;
        public volatile int waveType = 1;
        public volatile int waveColor = Color.BLACK;
        /**
         * Stay null until a caller supplies custom colours, and are passed to the algorithm as
         * given.
         */
        public volatile int[] colorsA = null;
        public volatile int[] colorsB = null;
        public volatile int gridColor = Color.GREEN;
        public volatile boolean smoothing = false;

        /**
         * Each mode setter enables exactly one mode, which draw() relies on to run a single
         * algorithm per frame.
         */
        public void setHistogramMode() {
            histogramEnabled = true;
            paradeEnabled = false;
            vectorEnabled = false;
        }

        public void setParadeMode() {
            histogramEnabled = false;
            paradeEnabled = true;
            vectorEnabled = false;
        }

        public void setVectorMode() {
            histogramEnabled = false;
            paradeEnabled = false;
            vectorEnabled = true;
        }
    }

}

/*
 * Wraps a GPU camera editor and its GL view, which the constructor builds once, and passes pause,
 * resume and destroy on to them. attachTextureView binds a TextureView and returns the editor's
 * input surface. openOscilloscope attaches an image reader and a record surface to the editor,
 * then sends captured frames to a listener from the ScopeRenderer given to setRecordController;
 * closeReader detaches and frees that pair. The reader gets the handler of a background thread
 * that exists only between startBackgroundThread and stopBackgroundThread. The oscilloscopeOpen
 * flag is what makes onResume reopen a reader that onPause closed.
 */
package com.dorratec.exfilter;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleObserver;

import com.dorratec.exfilter.module.ImageReaderType;
import com.zy.gpunodeslib.HistogramImageReader;
import com.zy.gpunodeslib.ResourcesUtils;
import com.zy.gpunodeslib.ZYCameraEditor;
import com.zy.gpunodeslib.ZYCameraImageReader;
import com.zy.gpunodeslib.ZYGLViewImp;
import com.zy.gpunodeslib.ZYRecordSurface;
import com.zy.gpunodeslib.ZYUIUtils;

import app.common.Logger;
import scope.ScopeRenderer;

public class FilterManager implements LifecycleObserver {
    public ZYGLViewImp glView = null;
    public ZYCameraEditor cameraEditor;
    public HandlerThread handlerThread;
    public Handler handler;
    /**
     * Reader and record surface are created together in openOscilloscope and released together in
     * closeReader; a non-null reader is how both methods tell that the scope pipeline is open.
     */
    public ZYCameraImageReader cameraImageReader;
    public ZYRecordSurface recordSurface;

    public int viewWidth;
    public int viewHeight;
    /**
     * Only a non-negative argument replaces it, so the -1 that onResume passes keeps the interval
     * last chosen.
     */
    public int skipInterval = 0;
    public boolean oscilloscopeOpen = false;
    public TextureView textureView;
    public ScopeRenderer recordController = null;

    public FilterManager(Context context) {
        init(context);
    }


    /**
     * Stops and releases the record surface, detaches it and the reader's surface from the editor,
     * then closes the reader. Passing true also clears oscilloscopeOpen; onPause passes false so
     * the flag survives. Does nothing after onDestroy or when no reader is open.
     */
    public void closeReader(boolean notContainReader) {
        if (cameraEditor == null) {
            return;
        }

        if (cameraImageReader != null) {

            recordSurface.stopRecord();
            recordSurface.release();

            // !!!！！！！！增加时必须 remove 掉
            cameraEditor.removeSourceDupTarget(cameraImageReader.getSurface());
            cameraEditor.removeSourceDupRecordSurface(recordSurface);
            recordSurface = null;

            cameraImageReader.close();
            cameraImageReader = null;
            if (notContainReader) {
                oscilloscopeOpen = false;
            }
        }
    }


    /**
     * Builds the editor and GL view only while cameraEditor is null, so repeat calls change
     * nothing; ResourcesUtils is initialised and given its asset folders before the editor is
     * constructed.
     */
    public final void initEditor(Context context) {
        if (cameraEditor == null) {

            ResourcesUtils.InitResourcesUtils(context.getApplicationContext());
            //获取资源
            initResources();
            //编辑器
            cameraEditor = new ZYCameraEditor(context.getApplicationContext());

            cameraEditor.cameraAutoSwapDimension = false;

            glView = new ZYGLViewImp();
        }
    }

    public final void initResources() {
        ResourcesUtils.setEnablePrint(false);
        addAssetFolder("images");
        addAssetFolder("cubes");

    }

    public void onPause() {
        if (cameraEditor != null)
            cameraEditor.onPause();

        if (isOscilloscopeOpen()) {
            closeReader(false);
        }

        stopBackgroundThread();
    }

    /**
     * The thread starts first because a reopened reader receives its handler; -1 arguments and a
     * null type mean reuse the stored size, the stored skip interval and whatever
     * obtainFrameListener(null) returns.
     */
    public void onResume() {
        if (cameraEditor != null)
            cameraEditor.onResume();
        startBackgroundThread();

        if (isOscilloscopeOpen()) {
            openOscilloscope(-1, -1, false, null, -1);
        }
    }
    /**
     * With no reader open, builds one plus a record surface; with one open, only retargets the
     * frame listener. Example: width 1080, height 1920 gives computeReaderSize 800 x 1422, which
     * getReaderSize maps to the final reader and output size.
     */
    public void openOscilloscope(int width, int height, boolean notContainReader, @Nullable ImageReaderType imageReaderType, int skipInterval) {
        if (skipInterval >= 0) {
            this.skipInterval = skipInterval;
        }
        // A positive pair is saved; otherwise the saved pair is used, and if none was ever saved
        // both are 0 and the call returns.
        if (width > 0 && height > 0) {
            this.viewWidth = width;
            this.viewHeight = height;
        } else {
            width = this.viewWidth;
            height = this.viewHeight;
        }
        if (width <= 0 || height <= 0) {
            return;
        }

        if (cameraEditor == null) {
            return;
        }
        //创建读取器
        if (cameraImageReader == null) {
            Size size = computeReaderSize(width, height);
            Logger.debug("openOscilloscope, size: %s", size);
            Size realSize = ZYCameraImageReader.getReaderSize(size.getWidth(), size.getHeight());
            // The computed size decides whether to continue, and sizes both the reader and the
            // record output.
            if (realSize.getWidth() <= 0 || realSize.getHeight() <= 0) {
                return;
            }
            Logger.debug("openOscilloscope, real size: %s", realSize);
            cameraImageReader = new ZYCameraImageReader(
                    ZYCameraImageReader.CameraImageSource.Others,
                    realSize.getWidth(), realSize.getHeight(),
                    handler);
            cameraImageReader.setReaderRotationDegree(-90);

            recordSurface = ZYRecordSurface.recordSurfaceWithRenderAndSurface(null, cameraImageReader.getSurface());
            recordSurface.setOutputSize(realSize.getWidth(), realSize.getHeight());
            recordSurface.startRecord();
            recordSurface.setSkipInterval(this.skipInterval);
            recordSurface.setIsRecordFramebuffer(true);
            recordSurface.setIsRecordSurface(false);
            cameraEditor.addSourceDupRecordSurface(recordSurface);

            recordSurface.setRecordFramebufferListener(recordController.obtainFrameListener(imageReaderType));
            if (notContainReader) {
                oscilloscopeOpen = true;
            }
        } else {
            // A reader is already open, so only the listener type can change; a null type or a
            // missing controller leaves everything as it is.
            if (imageReaderType == null) {
                return;
            }
            if (recordController == null) {
                return;
            }
            //判断是否打开录屏
            if (recordSurface != null) {
                recordSurface.setRecordFramebufferListener(recordController.obtainFrameListener(imageReaderType));
            } else {
                //更改录屏类型
                if (recordController.getReaderType() != imageReaderType) {
                    recordController.setReaderType(imageReaderType);
                }
            }
        }
    }

    /**
     * Stops the thread, then destroys the GL view before the editor, then the GPU environment;
     * once cameraEditor is null, closeReader, openOscilloscope and setRenderSize return early.
     */
    public void onDestroy() {
        stopBackgroundThread();
        if (glView != null) {
            glView.onDestroy();
            glView = null;
        }

        if (cameraEditor != null) {
            cameraEditor.onDestroy();
            cameraEditor = null;
        }
        ZYUIUtils.DestroyGPUEnviroment();
    }

    public void setRenderSize(int width, int height) {
        if (cameraEditor != null) {
            Size renderSize = HistogramImageReader.getReaderSize(width, height);
            width = renderSize.getWidth();
            height = renderSize.getHeight();
            cameraEditor.setRenderSize(width, height);
        }
    }

    /**
     * Wires glView's surface listener, focus handling, view and projection only for a non-null
     * view, but returns the editor's input surface either way.
     */
    public Surface attachTextureView(TextureView textureView, TextureView.SurfaceTextureListener listener) {
        this.textureView = textureView;
        if (textureView != null) {
            glView.setSurfaceTextureListener(listener);
            this.textureView.setOnFocusChangeListener(glView.getOnFocusChangeListener());

            glView.setTextureView(textureView);
            glView.setProjection(cameraEditor);
        }
        return cameraEditor.getInputSurface();
    }

    public final void startBackgroundThread() {
        if (handlerThread == null) {
            handlerThread = new HandlerThread("CameraBackground");
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper());
        }
    }

    /**
     * quitSafely then join waits for the thread to finish; the fields are cleared only if join
     * returns, so an interrupted wait leaves them set for a later call to retry.
     */
    public final void stopBackgroundThread() {
        if (handlerThread != null) {
            handlerThread.quitSafely();
            try {
                handlerThread.join();
                handlerThread = null;
                handler = null;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }


    public final void addAssetFolder(@NonNull String folder) {
        ResourcesUtils.addAssetImageFolder(folder);
    }


    /**
     * Keeps the source aspect ratio with the width fixed at 800 and the height truncated: a 1920 x
     * 1080 input gives 800 x 450.
     */
    public final Size computeReaderSize(int width, int height) {
        //来源图片比例
        float rate = 1.0f * height / width;
        //固定width
        width = 800;
        return new Size(width, (int) (width * rate));
    }


    public final boolean isOscilloscopeOpen() {
        return oscilloscopeOpen;
    }

    public void init(Context context) {
        initEditor(context);
    }

    public void setRecordController(ScopeRenderer recordController) {
        this.recordController = recordController;
    }

}

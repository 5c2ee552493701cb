/*
 * Draws preview frames into one or more recording surfaces on the GL thread of GlRenderThread.
 * Calls from other threads (initRecord, detachRecord, releaseRecord, attachRecord, setFilter,
 * appendFrame) only build a FrameTask and post it. All GL work and every change to the runtime,
 * renderers and effect therefore happen in posting order on that thread. StartRecordTask creates
 * the runtime and renderers, attaches the surface and sets recordState to STATE_STARTED as its
 * last step; appendFrame checks that state before posting any DrawFrameTask. Each surface's
 * listener and transform matrix are looked up by surface id in recordInfoMap.
 */
package render.pipeline;

import android.content.Context;
import android.opengl.EGLContext;
import android.opengl.GLES20;
import android.opengl.GLES30;
import android.opengl.Matrix;

import com.dorratec.renderengine.business.display.record.Direction;
import com.dorratec.renderengine.business.display.record.ExtraEffect;
import com.dorratec.renderengine.engine.IRenderEngine;

import java.util.concurrent.ConcurrentHashMap;

import app.imaging.ImageParams;
import app.imaging.RecordClip;
import app.media.EffectConfig;
import app.media.MediaFileEntry;
import app.render.GlRuntimeEnvironment;
import app.util3.AppLog;
import app.util3.TextureBuffer;
import render.filter.FrameBuffer;
import render.filter.FrameListener;
import app.record.RecordState;
import app.record.RenderEngineHost;
import render.runtime.RenderContextConfig;
import render.util.MatrixUtil;
import renderengine.RenderEngine;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * OpenGL 渲染子线程，负责将图像绘制到编码 Surface 上。
 */
public class RecordBusiness extends GlRenderThread implements RenderEngineHost {
    /**
     * Only SCALE_NONE is compared in initRecord. Any other previewScale, SCALE_FIT and SCALE_FILL
     * alike, picks the fit matrix.
     */
    public final int SCALE_NONE = 0;
    public final int SCALE_FIT = 1;
    public final int SCALE_FILL = 2;
    /**
     * Set to STATE_STOPPED by attachRecord on its caller's thread and to STATE_STARTED by
     * StartRecordTask on the GL thread. appendFrame reads it on its caller's thread, hence
     * volatile.
     */
    public volatile int recordState = STATE_IDLE;//编码状态
    public static final int STATE_IDLE = 0;
    public static final int STATE_STARTED = 1;
    public static final int STATE_STOPPED = 2;
    public float[] transformMatrix = new float[16];
    public float[] previewMatrix = new float[16];

    /**
     * start() calls super.start only while this is false, and onRelease sets it back to false.
     */
    public volatile boolean started = false;
    /**
     * 当前所用的滤镜
     */
    @Deprecated
    public RenderEngine effectFilter;
    public IRenderEngine renderEngine;
    /**
     * 预览渲染参数
     */
    public RenderParams renderParams = new RenderParams();
    /**
     * 当前镜头方向
     */
    public volatile Direction direction = Direction.LANDSCAPE;


    public float[] identityMatrix = new float[16];
    public TextureHolderPool frameCache = new TextureHolderPool();
    public int frameIndex = 0;
    public int frameCount = 0;
    public TextureBuffer timer = new TextureBuffer();

    public RecordBusiness(Context context, boolean shareEglContext) {
        super(context);
        // Must be set here, before start(), because the first task that GlRenderThread.start posts
        // reads it to choose the runtime flag.
        preserveContext = shareEglContext;
        Matrix.setIdentityM(identityMatrix, 0);
        Matrix.setIdentityM(previewMatrix, 0);
        Matrix.setIdentityM(transformMatrix, 0);
        recordState = STATE_IDLE;
    }

    public final void prepareRecord(RecordClip recordClip) {
        // Runs on the GL thread from StartRecordTask. The runtime is built here when start's first
        // task found no sharedContext but initRecord has supplied one since. If there is still no
        // context, onContextMissing is called and nothing below takes effect.
        if (engineRuntime == null) {
            if (sharedContext != null) {
                int extraFlag = preserveContext ? 3 : 0;
                engineRuntime = new GlRuntimeEnvironment(sharedContext, extraFlag);
            } else {
                onContextMissing();
            }
        }
        if (engineRuntime != null) {
            // The clip becomes an output surface of the shared runtime and is then resumed;
            // DrawFrameTask iterates these surfaces.
            engineRuntime.addOutputSurface(recordClip);
            engineRuntime.resumeSurface(recordClip);
        }
        if (engineRuntime != null) {
            // Renderers are created once per runtime and reused by every surface until
            // releaseResources nulls them.
            if (oesRenderer == null) {
                oesRenderer = new FrameBuffer();
            }
            if (textureRenderer == null) {
                textureRenderer = new FrameListener();
            }
        }
    }

    public final void releaseResources() {
        // Each resource is nulled after release, so the next prepareRecord builds fresh ones
        // instead of reusing released ones.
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
    }

    /**
     * 结束编码
     */
    @Override
    public void attachRecord(final RecordState recordInfo) {
        // recordState changes at once on the calling thread, so appendFrame stops posting new
        // frames even before the StopRecordTask runs. Frames already queued ahead of it still
        // draw. Without a runtime nothing happens, not even the state change.
        if (recordInfo != null && engineRuntime != null) {
            recordState = STATE_STOPPED;
            StopRecordTask task = new StopRecordTask();
            task.recordInfo = recordInfo;
            postEvent(task);
        }
    }

    /**
     * 暂停编码
     */
    @Override
    public void detachRecord(final RecordState recordInfo) {
        if (recordInfo != null && engineRuntime != null) {
            // Posts a PauseTask, which turns recording off on the clip and calls the listener's
            // onStart. The call is ignored while there is no runtime.
            PauseTask task = new PauseTask();
            task.recordInfo = recordInfo;
            postEvent(task);
        }
    }

    /**
     * 恢复编码
     */
    @Override
    public void releaseRecord(final RecordState recordInfo) {
        if (recordInfo != null && engineRuntime != null) {
            // Posts a ResumeTask, which turns recording on for the clip and calls the listener's
            // onStop. The call is ignored while there is no runtime.
            ResumeTask task = new ResumeTask();
            task.recordInfo = recordInfo;
            postEvent(task);

        }
    }

    /**
     * Keyed by surface id. findRecord fills it on demand, StopRecordTask removes a state by value
     * and onRelease clears it.
     */
    public Map<String, RecordState> recordInfoMap = new ConcurrentHashMap();

    @Override
    public RecordState findRecord(String id) {
        // Never returns null. An unknown id gets a new RecordState with no listener and no
        // transform matrix, stored for later lookups. A null id throws NullPointerException from
        // ConcurrentHashMap.
        RecordState info = recordInfoMap.get(id);
        if (info == null) {
            info = new RecordState();
            recordInfoMap.put(id, info);
        }

        return info;
    }

    /**
     * 开始编码
     */
    @Override
    public void initRecord(final int previewScale, final RecordState recordInfo, EGLContext sharedEglContext, IRenderEngine renderEngine2, RenderContextConfig syntrackVideoSurface) {
        // Both are stored before the task is posted. StartRecordTask gets renderEngine2 through
        // its constructor, while ApplyEffectTask later reads the renderEngine field.
        this.sharedContext = sharedEglContext;
        this.renderEngine = renderEngine2;

        float[] mCropMatrix = null;
        if (recordInfo != null && recordInfo.clip != null) {
            // The crop and fit matrices map a target size onto the texture size last set by
            // setPreviewParams. The target is the clip's own size when both sides are positive,
            // otherwise the preview view size. For example, previewScale 2 gives the fit matrix,
            // while SCALE_NONE keeps the crop matrix.
            if (recordInfo.clip.getWidth() > 0 && recordInfo.clip.getHeight() > 0) {
                mCropMatrix = MatrixUtil.getCropMatrix(recordInfo.clip.getWidth(), recordInfo.clip.getHeight(), textureWidth, textureHeight);
                float[] fitMatrix = MatrixUtil.getFitMatrix(recordInfo.clip.getWidth(), recordInfo.clip.getHeight(), textureWidth, textureHeight);
                recordInfo.transformMatrix = previewScale != SCALE_NONE ? fitMatrix : mCropMatrix;
            } else {
                mCropMatrix = MatrixUtil.getCropMatrix(viewWidth, viewHeight, textureWidth, textureHeight);
                float[] fitMatrix = MatrixUtil.getFitMatrix(viewWidth, viewHeight, textureWidth, textureHeight);
                recordInfo.transformMatrix = previewScale != SCALE_NONE ? fitMatrix : mCropMatrix;
            }

            // The matrix is stored on recordInfo before posting, but DrawFrameTask reads it
            // through findRecord(clip id). It only applies when recordInfo is the instance held in
            // recordInfoMap for that id.
            StartRecordTask task = new StartRecordTask(renderEngine2);
            task.recordInfo = recordInfo;
            postEvent(task);

        } else {
            // With no recordInfo or no clip, only an error is logged and no task is posted.
            AppLog.error("RecordBusiness , startRecord  (recordInfo == null): " + (recordInfo == null) +
                    "   (recordInfo.recordSurface == null): " + (recordInfo == null || recordInfo.clip == null)
            );
        }
    }

    /**
     * 添加滤镜
     *
     * @param action efx对应值
     * @param data   滤镜参数
     */
    @Override
    public void setFilter(final int action, final EffectConfig data) {
        // Needs a shared context, an engine, a runtime and at least one attached surface, so it
        // only acts during a recording; otherwise the call is dropped without notice. The effect
        // travels in a fresh RecordState that is never put into recordInfoMap.
        if (sharedContext != null && renderEngine != null && engineRuntime != null) {
            List<RecordClip> surfaces = engineRuntime.getOutputSurfaces();
            if (surfaces != null && !surfaces.isEmpty()) {
                ApplyEffectTask task = new ApplyEffectTask();
                task.recordInfo = new RecordState();
                task.recordInfo.effect = ExtraEffect.getExtraEffectByValue(action);
                task.recordInfo.effectOptions = data;
                postEvent(task);
            }

        }
    }

    /**
     * 在 GL 线程中把当前帧绘制到各输出 Surface。
     *
     * @param timestamp 帧时间戳
     * @param ended     是否插入同步栅栏，等待之前的 GL 命令执行完
     */
    @Override
    public void appendFrame(long timestamp, FrameBuffer oesId, FrameListener textureId, boolean ended) {

        // Frames are dropped until StartRecordTask has finished setup, and again once attachRecord
        // has begun stopping.
        if (recordState != STATE_STARTED) {
            AppLog.debug("RecordBusiness , mRecordState != RECORD_STATE_STARTED .   mRecordState:" + recordState);
            return;
        }
        if (sharedContext == null || engineRuntime == null) {
            AppLog.debug("RecordBusiness , " +
                    "(shareContext == null):" + (sharedContext == null) +
                    "   (engineRuntimeEnvironment ==null):" + (engineRuntime == null)
            );
            return;
        }
        // Returns only when all four sizes are non-positive: a 0x0 texture with a 1280x720 view
        // still posts the frame.
        if (textureWidth <= 0 && textureHeight <= 0 && viewWidth <= 0 && viewHeight <= 0) {
            AppLog.debug("RecordBusiness , " +
                    "textureWidth:" + textureWidth +
                    "  textureHeight:" + textureHeight +
                    "   viewWidth:" + viewWidth +
                    "  viewHeight:" + viewHeight
            );
            return;
        }
        DrawFrameTask task = new DrawFrameTask();
        long fenceSync = 0;
        // The fence is created in the caller's current GL context. DrawFrameTask waits on it on
        // the GL thread and then deletes it, so the caller's earlier GL commands finish before the
        // frame is drawn. Without ended, fenceSync stays 0 and no wait happens.
        if (ended) {
            fenceSync = GLES30.glFenceSync(GLES30.GL_SYNC_GPU_COMMANDS_COMPLETE, 0);
        }

        // Values are copied into the task, so setPreviewParams calls made while the task waits in
        // the queue do not change this frame.
        task.orientation = renderParams.orientation;
        task.mirror = renderParams.mirror;
        task.cropWidth = renderParams.cropWidth;
        task.cropHeight = renderParams.cropHeight;
        task.fenceSync = fenceSync;
        task.textureWidth = textureWidth;
        task.textureHeight = textureHeight;
        task.viewWidth = viewWidth;
        task.viewHeight = viewHeight;
        System.arraycopy(viewMatrix, 0, task.viewMatrix, 0, task.viewMatrix.length);
        // renderParams.cropMatrix is null until setPreviewParams has run, and this arraycopy then
        // throws. Both source arrays must hold at least 16 floats.
        System.arraycopy(renderParams.cropMatrix, 0, task.cropMatrix, 0, task.cropMatrix.length);
        task.timestamp = timestamp;
        postEvent(task);
    }


    @Override
    public void onRelease() {
        // Runs on the GL thread via shutdown. Listener and matrix references are dropped from
        // every stored state before the map is cleared. The effect and all GL resources are
        // released after that.
        Set<Map.Entry<String, RecordState>> entrySet = recordInfoMap.entrySet();
        Iterator<Map.Entry<String, RecordState>> iterator = entrySet.iterator();
        while (iterator.hasNext()) {
            RecordState recordInfo = iterator.next().getValue();
            if (recordInfo != null) {
                recordInfo.listener = null;
                recordInfo.transformMatrix = null;
            }
        }
        recordInfoMap.clear();

        if (effectFilter != null) {
            effectFilter.release();
            effectFilter = null;
        }
        releaseResources();
        started = false;
    }

    @Override
    public synchronized void start() {
        // Repeat calls are ignored while started is true, since starting a Thread twice throws
        // IllegalThreadStateException.
        if (!started) {
            super.start();
            started = true;
        }
    }

    /**
     * 更新预览参数。
     *
     * @param orientation   画面方向
     * @param mirror        画面是否翻转
     * @param cropWidth     画面裁剪宽度
     * @param cropHeight    画面裁剪高度
     * @param textureWidth  纹理宽度
     * @param textureHeight 纹理高度
     * @param viewWidth     预览画面宽度
     * @param viewHeight    预览画面高度
     * @param textureMatrix 纹理映射矩阵
     * @param viewMatrix    预览画面矩阵
     */
    @Override
    public void setPreviewParams(int orientation, boolean mirror,
                                 int cropWidth, int cropHeight,
                                 int textureWidth, int textureHeight,
                                 int viewWidth, int viewHeight,
                                 float[] textureMatrix, float[] viewMatrix) {
        // The array passed as textureMatrix becomes renderParams.cropMatrix, and viewMatrix
        // replaces the outer field. Both arrays are kept by reference; appendFrame copies them for
        // each frame.
        renderParams.update(orientation, mirror, cropWidth, cropHeight, textureWidth, textureHeight, viewWidth, viewHeight, textureMatrix, viewMatrix);
    }

    /**
     * 重置预览参数。
     */
    @Override
    public void reset() {
        // Only orientation and crop sizes return to -1; sizes, mirror and matrices stay.
        // DrawFrameTask passes orientation and cropWidth to dispatchFilter, so frames after a
        // reset draw nothing until new parameters arrive: target -1 with texture id -1 matches
        // neither branch.
        renderParams.reset2();
    }


    /**
     * 投递到 GL 线程执行的任务，携带提交时的帧参数。
     */
    public abstract class FrameTask implements Runnable {
        public RecordState recordInfo;
        public int orientation;
        public int cropWidth;
        public int cropHeight = -1;
        public int textureWidth;
        public int textureHeight;
        public int viewWidth;
        public int viewHeight;
        public long timestamp;
        public boolean mirror = false;
        public long fenceSync = 0;
        public float[] cropMatrix = new float[16];
        public float[] viewMatrix = new float[16];
    }

    /**
     * 预览参数，写入时同步更新外部的纹理和预览尺寸。
     */
    public class RenderParams {
        /**
         * Stays null until update runs; orientation and crop sizes use -1, the value reset2
         * restores.
         */
        public float[] cropMatrix;
        public int orientation = -1;
        public int cropWidth = -1;
        public int cropHeight = -1;
        public boolean mirror = false;

        public void reset2() {
            orientation = -1;
            cropWidth = -1;
            cropHeight = -1;
        }

        public void update(int orientation, boolean mirror,
                           int cropWidth, int cropHeight,
                           int textureWidth, int textureHeight,
                           int viewWidth, int viewHeight,
                           float[] cropMatrix, float[] viewMatrix) {
            this.orientation = orientation;
            this.cropWidth = cropWidth;
            this.cropHeight = cropHeight;
            // Besides its own fields, update writes the enclosing thread's texture and view sizes
            // and its viewMatrix, which initRecord and appendFrame read.
            RecordBusiness.this.textureWidth = textureWidth;
            RecordBusiness.this.textureHeight = textureHeight;
            RecordBusiness.this.viewWidth = viewWidth;
            RecordBusiness.this.viewHeight = viewHeight;
            this.cropMatrix = cropMatrix;
            RecordBusiness.this.viewMatrix = viewMatrix;
            this.mirror = mirror;
        }
    }

    public class ResumeTask extends RecordBusiness.FrameTask {

        @Override
        public void run() {

            // recordInfo.clip must be non-null here; releaseRecord only checks recordInfo itself.
            recordInfo.clip.setRecording(true);
            if (recordInfo.listener != null) {
                recordInfo.listener.onStop();
            }
        }
    }

    public class PauseTask extends RecordBusiness.FrameTask {

        @Override
        public void run() {
            // recordInfo.clip must be non-null here; detachRecord only checks recordInfo itself.
            recordInfo.clip.setRecording(false);
            if (recordInfo.listener != null) {
                recordInfo.listener.onStart();
            }
        }
    }

    public class StartRecordTask extends RecordBusiness.FrameTask {
        private final IRenderEngine renderEngine2;

        StartRecordTask(IRenderEngine renderEngine2) {
            // Captured at construction, so a later initRecord that replaces the renderEngine field
            // does not change the engine this task uses.
            this.renderEngine2 = renderEngine2;
        }

        @Override
        public void run() {
            // An exception from prepareRecord is reported through onFailure. The task still goes
            // on to call onFinish, install the effect and set STATE_STARTED.
            frameIndex = 0;
            try {
                prepareRecord(recordInfo.clip);
            } catch (Exception ee) {
                if (recordInfo.listener != null) {
                    recordInfo.listener.onFailure(ee);
                }
            }
            if (recordInfo.listener != null) {

                if (recordInfo.clip != null) {
                    // The logged setup time is endTime minus the clip's startTime; a start at 1000
                    // ms and an end at 1040 ms logs 40 ms.
                    recordInfo.clip.endTime = System.currentTimeMillis();
                    AppLog.debug("RecordBusiness  startRecord " +
                            " consume " +
                            " time: " + (recordInfo.clip.endTime - recordInfo.clip.startTime) +
                            " ms");
                }
                recordInfo.listener.onFinish();
            } else {
                AppLog.error("RenderBusiness startRecord " +
                        " recordInfo.recordListener = null");
            }
            // The recording's direction decides viewport swapping and rotation in DrawFrameTask.
            direction = recordInfo.direction;
            // Any previous effect is released before a new one is created from renderEngine2. With
            // no effect on recordInfo, the recording starts without one.
            if (effectFilter != null) {
                effectFilter.release();
                effectFilter = null;
            }


            RecordState info = recordInfo;
            if (info != null && info.effect != null && effectFilter == null) {
                effectFilter = renderEngine2.getEffectAt(info.effect.value());
                effectFilter.init(appContext);
                if (info.effectOptions != null) {
                    EffectConfig data = info.effectOptions;
                    // Only MediaFileEntry options are applied: the file's absolute path and its
                    // scale go to the effect as the 3D LUT path and the intensity.
                    if (data instanceof MediaFileEntry) {
                        MediaFileEntry mediaFileEntry = (MediaFileEntry) data;
                        ImageParams iparams = new ImageParams();
                        iparams.setValue("algorithm_3d_lut", mediaFileEntry.file.getAbsolutePath());
                        iparams.setValue("intensity", mediaFileEntry.scale);
                        effectFilter.setBuffer(iparams);
                    }
                }
            }

            // Set as the last step, so appendFrame posts frames only after the surface, renderers
            // and effect are in place.
            recordState = STATE_STARTED;
        }

    }


    public class ApplyEffectTask extends RecordBusiness.FrameTask {

        @Override
        public void run() {

            // Reads the renderEngine field as it is at run time. If the posted state carries no
            // effect, the current one is only released.
            if (effectFilter != null) {
                effectFilter.release();
                effectFilter = null;
            }
            RecordState info = recordInfo;
            if (info != null && info.effect != null && effectFilter == null) {
                effectFilter = renderEngine.getEffectAt(info.effect.value());
                effectFilter.init(appContext);

                if (info.effectOptions != null) {
                    EffectConfig data = info.effectOptions;
                    if (data instanceof MediaFileEntry) {
                        MediaFileEntry mediaFileEntry = (MediaFileEntry) data;
                        ImageParams iparams = new ImageParams();
                        iparams.setValue("algorithm_3d_lut", mediaFileEntry.file.getAbsolutePath());
                        iparams.setValue("intensity", mediaFileEntry.scale);
                        effectFilter.setBuffer(iparams);
                    }
                }
            }
        }
    }

    public class StopRecordTask extends RecordBusiness.FrameTask {

        @Override
        public void run() {
            // The surface is detached first. releaseResources then tears down the runtime and the
            // renderers that every surface shares, not only this one.
            if (recordInfo.clip != null) {
                if (engineRuntime != null)
                    engineRuntime.removeOutputSurface(recordInfo.clip);
            }

            if (effectFilter != null) {
                effectFilter.release();
                effectFilter = null;

            }

            releaseResources();
            if (recordInfoMap != null) {
                // Removing through the values view deletes the map entry whose value equals this
                // state.
                recordInfoMap.values().remove(recordInfo);
            }

            if (recordInfo.listener != null) {
                recordInfo.listener.onPrepare();
            }
        }
    }

    public class DrawFrameTask extends RecordBusiness.FrameTask {

        @Override
        public void run() {

            // Checked again on the GL thread, because a StopRecordTask queued before this task may
            // have released the runtime.
            if (sharedContext == null || engineRuntime == null)
                return;
            if (fenceSync != 0) {
                // glWaitSync makes the GL server wait for the producer's fence without blocking
                // this thread. The fence is used once and deleted right after.
                GLES30.glWaitSync(fenceSync, 0, GLES30.GL_TIMEOUT_IGNORED);
                GLES30.glDeleteSync(fenceSync);
            }

            final List<RecordClip> surfaces = engineRuntime.getOutputSurfaces();
            if (surfaces == null || surfaces.isEmpty()) {
                AppLog.error("RecordBusiness , engineRuntimeEnvironment.getOutputSurfaces()=null. or  surfaces.isEmpty()");
                return;
            }

            // drawMatrix and textureMatrix are shared fields, so they are reset for each frame;
            // textureMatrix stays identity for every draw below.
            Matrix.setIdentityM(drawMatrix, 0);
            Matrix.setIdentityM(textureMatrix, 0);

            for (RecordClip surface : surfaces) {
                if (surface == null || surface.isReleased())
                    continue;

                final RecordState recordInfo = findRecord(surface.getId());
                // 没有回调或没有变换矩阵时照常绘制，只有回调返回 false 时跳过
                boolean draw = recordInfo.listener == null ? true : recordInfo.listener.isActive();
                draw = recordInfo.transformMatrix == null ? true : draw;
                if (!draw) {
                    AppLog.debug("drawToSurface():" + draw);
                    continue;
                }

                // Stays -1 unless the listener supplies a time; a negative adjusted value leaves
                // the surface timestamp unchanged.
                long surfaceTimestamp = -1;
                if (recordInfo.listener != null) {
                    surfaceTimestamp = recordInfo.listener.adjustTimestamp(timestamp);
                }
                if (surfaceTimestamp >= 0) {
                    engineRuntime.setSurfaceTimestamp(surface, surfaceTimestamp);
                }

                // PORTRAIT swaps width and height, so a 1280x720 surface gets a 720x1280 viewport.
                // A surface without a positive size falls back to the preview view size.
                if (surface.getWidth() > 0 && surface.getHeight() > 0) {
                    GLES20.glViewport(0, 0,
                            direction == Direction.LANDSCAPE ? surface.getWidth() : surface.getHeight(),
                            direction == Direction.LANDSCAPE ? surface.getHeight() : surface.getWidth());
                } else {
                    GLES20.glViewport(0, 0,
                            direction == Direction.LANDSCAPE ? viewWidth : viewHeight,
                            direction == Direction.LANDSCAPE ? viewHeight : viewWidth);
                }
                // Every surface is resumed here and paused afterwards, also when nothing gets
                // drawn.
                engineRuntime.resumeSurface(surface);

                if (recordInfo.transformMatrix != null) {
                    // cameraOrientation 1 mirrors X. In PORTRAIT the matrix is also rotated -90
                    // degrees about Z and, for cameraOrientation 1, scaled by -1 on X and Y. The
                    // surface transform and then the frame's crop matrix are multiplied on after
                    // that; landscape with cameraOrientation 1 gives scale(-1,1,1) × transform ×
                    // crop.
                    Matrix.scaleM(drawMatrix, 0, cameraOrientation == 1 ? -1 : 1, 1, 1);
                    if (direction == Direction.PORTRAIT) {
                        Matrix.rotateM(drawMatrix, 0, -90, 0, 0, 1);
                        Matrix.scaleM(drawMatrix, 0, cameraOrientation == 1 ? -1 : 1,
                                cameraOrientation == 1 ? -1 : 1, 1);
                    }
                    // multiplyMM must not write into an array it is reading, hence the clone of
                    // drawMatrix as the left operand.
                    Matrix.multiplyMM(drawMatrix, 0, drawMatrix.clone(), 0, recordInfo.transformMatrix, 0);
                    Matrix.multiplyMM(drawMatrix, 0, drawMatrix.clone(), 0, cropMatrix, 0);
                    // The frame's orientation is passed as dispatchFilter's target and cropWidth
                    // as its texture id. A positive orientation draws through oesRenderer;
                    // otherwise a non-negative cropWidth draws through textureRenderer.
                    dispatchFilter(orientation, cropWidth, textureMatrix, drawMatrix, oesRenderer, textureRenderer);

                    engineRuntime.pauseSurface(surface);
                    // Reset so the next surface starts its own transform from identity.
                    Matrix.setIdentityM(drawMatrix, 0);
                } else {
                    // Without a transform matrix the surface is only paused, not drawn.
                    AppLog.error("recordInfo.recordCropMatrix == null.");
                    engineRuntime.pauseSurface(surface);
                }
            }
        }
    }

}

/*
 * Drives serial recording. setPreviewParams and setCameraConfig store the crop matrix, dispatch
 * targets, sizes and flip state. initRecord builds a per-record transform matrix, starts the clip
 * through the runtime environment and moves the state to started. appendFrame then walks each live
 * output clip: it sets the viewport, combines flip, rotation, record and crop matrices, and passes
 * the frame to dispatchFrame. Records are looked up or created by id in recordInfos. appendFrame
 * calls GLES20 directly, so it must run on a thread with a current GL context.
 */
package render.pipeline;

import android.content.Context;
import android.opengl.EGLContext;
import android.opengl.GLES20;
import android.opengl.Matrix;

import app.frame.FrameBuffer;
import app.frame.FrameListener;
import app.imaging.RecordClip;
import app.matrix.MatrixUtil;
import app.media.EffectConfig;
import app.record.RecordState;
import app.record.RenderEngineHost;
import app.runtime.RenderContextConfig;
import app.util3.AppLog;
import com.dorratec.renderengine.business.display.CameraType;
import com.dorratec.renderengine.business.display.record.Direction;
import com.dorratec.renderengine.engine.IRenderEngine;

import java.util.concurrent.ConcurrentHashMap;

import java.util.List;
import java.util.Map;

/**
 * 负责录制业务，包括录制数据的管理
 * 串行录制
 */

public class SynchronizeRecordBusiness implements RenderEngineHost {

    /**
     * These are the values held in mRecordState. appendFrame draws only in RECORD_STATE_STARTED,
     * which initRecord sets; attachRecord sets RECORD_STATE_ATTACHED instead.
     */
    public final int RECORD_STATE_IDLE = 0;
    public final int RECORD_STATE_STARTED = 1;
    public final int RECORD_STATE_ATTACHED = 2;

    /**
     * Volatile, so a state change made by initRecord or attachRecord on one thread is seen by
     * appendFrame running on another.
     */
    public volatile int mRecordState = RECORD_STATE_IDLE;

    /**
     * Set by initRecord. attachRecord, detachRecord and releaseRecord return at once while it is
     * null.
     */
    public RenderContextConfig engineRuntimeEnvironment;

    /**
     * Reset to identity each frame and passed unchanged to dispatchFrame as the vertex matrix.
     */
    public float[] mViewMatrix = new float[16];

    /**
     * Scratch matrix rebuilt for each clip in appendFrame: flip, optional rotation, record
     * transform and crop are composed into it, and it is reset to identity afterwards.
     */
    public float[] mRecordTransformMatrix = new float[16];

    /**
     * Starts as identity. CropState.update replaces it with the caller's array reference rather
     * than copying values into it.
     */
    public float[] mSourceMatrix = new float[16];

    public float[] mCopyMatrix = new float[16];

    public boolean isPreviewSurfaceReady = false;

    public volatile int mFilterTextureWidth;
    public volatile int mFilterTextureHeight;

    public volatile int mViewWidth;
    public volatile int mViewHeight;

    /**
     * A value of 1 mirrors the x axis in appendFrame, and in portrait also flips both axes after
     * the rotation; any other value leaves the image unflipped.
     */
    public volatile int mFlipMode = 0;

    public volatile CameraType mCurrentCameraType = CameraType.CAMERA_TWO;

    /**
     * Holds the latest preview parameters; appendFrame reads its targets and crop matrix for every
     * clip.
     */
    public CropState mCrop = new CropState();

    public class CropState {
        /**
         * 裁剪后的贴图矩阵
         */
        public float[] cropMatrix;
        /**
         * 主编码通道
         */
        public int primaryTarget = -1;
        /**
         * 次编码通道
         */
        public int secondaryTarget = -1;
        /**
         * 旋转角度
         */
        public int rotation = -1;
        /**
         * 单双目相机界面切换是否翻转
         */
        public boolean flipped = false;

        /**
         * Sets both targets and the rotation back to -1, so dispatchFrame draws to neither target.
         * The crop matrix and flip flag are kept.
         */
        public void reset3() {
            primaryTarget = -1;
            secondaryTarget = -1;
            rotation = -1;
        }

        /**
         * Writes the inner fields and also the outer texture size, view size and source matrix, so
         * initRecord and appendFrame see the newest sizes once this returns. Arrays are kept by
         * reference.
         */
        public void update(final int primaryTarget, final boolean flipped, final int secondaryTarget,
                           final int rotation, final int textureWidth, final int textureHeight,
                           final int viewWidth, final int viewHeight,
                           final float[] cropMatrix, float[] sourceMatrix) {
            this.primaryTarget = primaryTarget;
            this.secondaryTarget = secondaryTarget;
            this.rotation = rotation;
            mFilterTextureWidth = textureWidth;
            mFilterTextureHeight = textureHeight;
            mViewWidth = viewWidth;
            mViewHeight = viewHeight;
            this.cropMatrix = cropMatrix;
            SynchronizeRecordBusiness.this.mSourceMatrix = sourceMatrix;
            this.flipped = flipped;
        }
    }


    /**
     * Records are keyed by record id; findRecord creates entries on demand.
     */
    public Map<String, RecordState> recordInfos = new ConcurrentHashMap<>();

    /**
     * 录制当前的旋转角度
     */
    public volatile Direction mDirection = Direction.LANDSCAPE;

    public SynchronizeRecordBusiness(final Context context) {
        android.opengl.Matrix.setIdentityM(mSourceMatrix, 0);
    }

    @Override
    public void shutdown() {
    }


    /**
     * 配置当前屏幕绘制/编码的一些配置
     *
     * @param primaryTarget   主编码通道
     * @param flipped         单双目相机界面切换是否翻转
     * @param secondaryTarget 次编码通道
     * @param rotation        旋转角度
     */
    @Override
    public void setPreviewParams(final int primaryTarget, final boolean flipped, final int secondaryTarget,
                                 final int rotation, final int textureWidth, final int textureHeight,
                                 final int viewWidth, final int viewHeight,
                                 final float[] cropMatrix, float[] sourceMatrix) {
        // Run this before initRecord, because initRecord builds its crop matrices from the texture
        // and view sizes stored here.
        mCrop.update(primaryTarget, flipped, secondaryTarget, rotation, textureWidth, textureHeight, viewWidth, viewHeight,
                cropMatrix, sourceMatrix);
    }

    /**
     * 在Engine中不工作
     */
    @Override
    public void setFilter(final int cameraIndex, final EffectConfig effectConfig) {
    }

    @Override
    public void setCameraConfig(final CameraType cameraType,
                                final int flipMode) {
        // appendFrame reads the flip mode on its next frame; the camera type is only stored here.
        mCurrentCameraType = cameraType;
        mFlipMode = flipMode;
    }

    @Override
    public void reset() {
        // Clears the dispatch targets, so later frames reach neither the frame buffer nor the
        // frame listener until setPreviewParams runs again.
        mCrop.reset3();
    }

    @Override
    public void start() {

    }

    @Override
    public void attachRecord(final RecordState recordInfo) {
        if (recordInfo == null || engineRuntimeEnvironment == null) {
            return;
        }
        // Leaving the started state means appendFrame ignores every frame from here on.
        mRecordState = RECORD_STATE_ATTACHED;
        if (recordInfo.clip != null) {
            engineRuntimeEnvironment.attachClip(recordInfo.clip);
        }
        if (recordInfo.recordListener != null) {
            recordInfo.recordListener.onAttached();
        }
    }

    @Override
    public void detachRecord(final RecordState recordInfo) {
        if (recordInfo == null || engineRuntimeEnvironment == null) {
            return;
        }
        if (recordInfo.clip != null) {
            // Marks the clip as not released and notifies onDetached. Unlike attachRecord, the
            // record state is left unchanged.
            recordInfo.clip.setReleased(false);
        }
        if (recordInfo.recordListener != null) {
            recordInfo.recordListener.onDetached();
        }
    }

    @Override
    public void releaseRecord(final RecordState recordInfo) {
        if (recordInfo == null || engineRuntimeEnvironment == null) {
            return;
        }
        if (recordInfo.clip != null) {
            // A released clip is skipped by appendFrame, which draws only clips whose isReleased()
            // is false.
            recordInfo.clip.setReleased(true);
        }
        if (recordInfo.recordListener != null) {
            recordInfo.recordListener.onReleased();
        }
    }

    @Override
    public RecordState findRecord(final String recordId) {
        // On a miss, a new RecordState is stored under the id and returned, so callers never get
        // null. Asking again for the same id returns the same instance.
        RecordState recordInfo = recordInfos.get(recordId);
        if (recordInfo != null) {
            return recordInfo;
        }
        recordInfo = new RecordState();
        recordInfos.put(recordId, recordInfo);
        return recordInfo;
    }

    @Override
    public void initRecord(final int recordCameraType, final RecordState recordInfo, final EGLContext eglContext,
                           final IRenderEngine renderEngine,
                           final RenderContextConfig runtimeEnvironment) {
        // Without a clip nothing changes: engineRuntimeEnvironment keeps its old value and the
        // state does not move to started.
        if (recordInfo == null || recordInfo.clip == null) {
            AppLog.warn("SynchronizeRecordBusiness , startRecord  "
                    + "(recordInfo == null): " + (recordInfo == null) + "   " +
                    "(recordInfo.recordSurface == null): " + (recordInfo == null || recordInfo.clip == null));
            return;
        }
        // Stored first so that startClip below, and later attach, detach and release calls, have
        // an environment to use.
        engineRuntimeEnvironment = runtimeEnvironment;
        // Uses the clip's own size when both sides are positive, otherwise the view size. For
        // example, a 1280x720 clip builds its crop against the filter texture at 1280x720, while a
        // 0x0 clip falls back to mViewWidth x mViewHeight.
        if (recordInfo.clip.getWidth() > 0 && recordInfo.clip.getHeight() > 0) {
            // 说明传入了指定大小的录制分辨率,　则按照录制分辨率来调整矩阵
            float[] recordMatrix = MatrixUtil.buildCropMatrix(recordInfo.clip.getWidth(), recordInfo.clip.getHeight(),
                    mFilterTextureWidth, mFilterTextureHeight);
            float[] recordMatrix2 = MatrixUtil.buildFlippedCropMatrix(recordInfo.clip.getWidth(), recordInfo.clip.getHeight(),
                    mFilterTextureWidth, mFilterTextureHeight);
            // Any non-zero camera type takes the flipped crop matrix; zero takes the plain one.
            recordInfo.transformMatrix = recordCameraType != 0 ? recordMatrix2 : recordMatrix;
        } else {
            float[] recordMatrix = MatrixUtil.buildCropMatrix(mViewWidth, mViewHeight,
                    mFilterTextureWidth, mFilterTextureHeight);
            float[] recordMatrix2 = MatrixUtil.buildFlippedCropMatrix(mViewWidth, mViewHeight,
                    mFilterTextureWidth, mFilterTextureHeight);
            recordInfo.transformMatrix = recordCameraType != 0 ? recordMatrix2 : recordMatrix;
        }
        if (engineRuntimeEnvironment != null) {
            engineRuntimeEnvironment.startClip(recordInfo.clip);
        }

        if (recordInfo.recordListener != null) {
            if (recordInfo.clip != null) {
                // The start time is stamped only when a listener exists. The logged value is the
                // delay between clip creation and this start.
                recordInfo.clip.startTime = System.currentTimeMillis();
                RecordClip clipState = recordInfo.clip;
                AppLog.debug("RecordBusiness  startRecord  consume  time: " + (clipState.startTime - clipState.createTime) + " ms");
            }
            recordInfo.recordListener.start();
        } else {
            AppLog.warn("RenderBusiness startRecord  recordInfo.recordListener = null");
        }

        // The record's direction sets the viewport size and the rotation in appendFrame.
        mDirection = recordInfo.direction;

        // Set last, so appendFrame draws only after the matrix, the direction and the clip start
        // are all in place.
        mRecordState = RECORD_STATE_STARTED;
    }

    @Override
    public void appendFrame(final long timestampNanos, final FrameBuffer frameBuffer,
                            final FrameListener frameListener, final boolean isPreview) {
        // Frames are dropped unless initRecord has run and attachRecord has not run since.
        if (mRecordState != RECORD_STATE_STARTED) {
            AppLog.debug("SynchronizeRecordBusiness , mRecordState != RECORD_STATE_STARTED .   mRecordState:" + mRecordState);
            return;
        }

        // Returns only when all four sizes are zero or below; a single positive size is enough to
        // continue.
        if (mFilterTextureWidth <= 0 && mFilterTextureHeight <= 0 &&
                mViewWidth <= 0 && mViewHeight <= 0) {
            AppLog.debug("SynchronizeRecordBusiness , textureWidth:" + mFilterTextureWidth +
                    "  textureHeight:" + mFilterTextureHeight +
                    "   viewWidth:" + mViewWidth + "  viewHeight:" + mViewHeight);
            return;
        }
        // Only clips reported by the environment are drawn, not every entry in recordInfos.
        List<RecordClip> surfaces = engineRuntimeEnvironment.getOutputClips();
        if (surfaces == null || surfaces.isEmpty()) {
            AppLog.warn("SynchronizeRecordBusiness , engineRuntimeEnvironment.getOutputSurfaces()=null. or  surfaces.isEmpty()");
            return;
        }

        // All matrices start each frame as identity.
        android.opengl.Matrix.setIdentityM(mRecordTransformMatrix, 0);
        android.opengl.Matrix.setIdentityM(mViewMatrix, 0);
        android.opengl.Matrix.setIdentityM(mCopyMatrix, 0);

        for (RecordClip clip : surfaces) {
            // Only clips that are not released and whose state is 1 are drawn. Any other clip gets
            // no beginDraw or endDraw.
            if (clip != null && !clip.isReleased() && clip.getState() == 1) {
                RecordState recordInfo = findRecord(clip.getRecordId());
                // A clip counts as ready when its record has no listener or the listener reports
                // ready. A record with no transform matrix is forced ready, then only logs a
                // warning between beginDraw and endDraw.
                boolean recordSurfaceReady = recordInfo.recordListener == null ||
                        recordInfo.recordListener.isReady();
                if (recordInfo.transformMatrix == null) {
                    recordSurfaceReady = true;
                }

                if (!recordSurfaceReady) {
                    AppLog.debug("drawToSurface():false");
                    continue;
                }
                // -1 means no timestamp. The clip's timestamp is set only when the listener maps
                // the frame time to a value of zero or more.
                long encodeTimeStamp = -1L;
                if (recordInfo.recordListener != null) {
                    encodeTimeStamp = recordInfo.recordListener.timestampFor(timestampNanos);
                }
                if (encodeTimeStamp >= 0) {
                    engineRuntimeEnvironment.setClipTimestamp(clip, encodeTimeStamp);
                }
                // Portrait swaps width and height: a 1280x720 clip gets a 720x1280 viewport. The
                // view size is swapped the same way when the clip has no size.
                if (clip.getWidth() > 0 && clip.getHeight() > 0) {
                    GLES20.glViewport(0, 0,
                            mDirection == Direction.LANDSCAPE ? clip.getWidth() : clip.getHeight(),
                            mDirection == Direction.LANDSCAPE ? clip.getHeight() : clip.getWidth());
                } else {
                    GLES20.glViewport(0, 0,
                            mDirection == Direction.LANDSCAPE ? mViewWidth : mViewHeight,
                            mDirection == Direction.LANDSCAPE ? mViewHeight : mViewWidth);
                }

                // beginDraw and endDraw bracket every ready clip, even when nothing is dispatched.
                engineRuntimeEnvironment.beginDraw(clip);

                if (recordInfo.transformMatrix != null) {
                    if (mCrop.primaryTarget < 0) {
                        int secondaryTarget = mCrop.secondaryTarget;
                    }
                    // Flip mode 1 scales x by -1 first. In portrait, the matrix is then rotated
                    // -90 degrees around z and, under flip mode 1, scaled by -1 on both x and y.
                    android.opengl.Matrix.scaleM(mRecordTransformMatrix, 0,
                            mFlipMode == 1 ? -1 : 1, 1, 1);

                    if (mDirection == Direction.PORTRAIT) {
                        android.opengl.Matrix.rotateM(mRecordTransformMatrix, 0, -90, 0, 0, 1);
                        android.opengl.Matrix.scaleM(mRecordTransformMatrix, 0, mFlipMode == 1 ? -1
                                : 1, mFlipMode == 1 ? -1 : 1, 1);
                    }
                    // cropMatrix must already be set through setPreviewParams, since it is read
                    // here as a 16-value array.
                    System.arraycopy(mCrop.cropMatrix, 0, mCopyMatrix, 0,
                            mCopyMatrix.length);
                    // The final texture matrix is flip/rotation times the record transform times
                    // the crop matrix, each product written back into mRecordTransformMatrix.
                    android.opengl.Matrix.multiplyMM(mRecordTransformMatrix, 0,
                            mRecordTransformMatrix, 0,
                            recordInfo.transformMatrix, 0);
                    android.opengl.Matrix.multiplyMM(mRecordTransformMatrix, 0,
                            mRecordTransformMatrix, 0,
                            mCrop.cropMatrix, 0);
                    // mViewMatrix stays identity; the targets come from the latest preview
                    // parameters.
                    dispatchFrame(mCrop.primaryTarget, mCrop.secondaryTarget, mViewMatrix,
                            mRecordTransformMatrix, frameBuffer, frameListener);
                    // Reset so the next clip in this frame does not inherit this clip's
                    // composition.
                    android.opengl.Matrix.setIdentityM(mRecordTransformMatrix, 0);
                } else {
                    AppLog.warn("recordInfo.recordCropMatrix == null.");
                }
                engineRuntimeEnvironment.endDraw(clip);
            }
        }
    }

    /**
     * Picks one output. A primary target above zero goes to the frame buffer; otherwise a
     * secondary target of zero or more goes to the frame listener. For example, primary 0 with
     * secondary 3 draws target 3 through the listener, and -1 with -1 draws nothing. If the
     * receiver for the chosen path is null, nothing is drawn and there is no fallback to the other
     * path.
     */
    public void dispatchFrame(final int primaryTarget, final int secondaryTarget,
                              final float[] wvpMatrix, final float[] textureMatrix,
                              final FrameBuffer frameBuffer, final FrameListener frameListener) {
        if (primaryTarget > 0) {
            if (frameBuffer != null) {
                frameBuffer.draw(primaryTarget, wvpMatrix, textureMatrix);
            }
        } else if (secondaryTarget >= 0 && frameListener != null) {
            frameListener.draw(secondaryTarget, wvpMatrix, textureMatrix);
        }
    }
}

/*
 * Draws the current camera frame into each active recording surface with a transform built for
 * that surface. configure stores texture ids, source and view sizes and the crop matrix in
 * cropState. initialize gives the session a fit matrix built from those sizes, records the
 * orientation and moves the renderer to the started state. On each onFrameAvailable, the renderer
 * walks the listener's surfaces. For every surface that is recording, it sets the viewport,
 * combines mirror, rotation, fit and crop into recordMatrix, and draws with the primary or
 * secondary texture. removeSession moves the renderer to the stopped state, which halts drawing
 * for all surfaces.
 */
package app.recording;

import android.content.Context;
import android.opengl.EGLContext;
import android.opengl.GLES20;
import android.opengl.Matrix;

import app.media.MediaBase;
import app.render.callback.RenderEngineController;
import app.render.callback.RenderSession;
import app.common.Logger;
import com.dorratec.renderengine.business.display.CameraType;
import com.dorratec.renderengine.business.display.record.Direction;
import com.dorratec.renderengine.engine.IRenderEngine;
import surface.RecordSurface;
import listeners2.TaskListener;
import gl.OesProgram;
import gl.PrimaryDrawer;
import matrix.MatrixUtils;

import java.util.concurrent.ConcurrentHashMap;

import java.util.List;
import java.util.Map;

public class RecordRenderer implements RenderEngineController {
    ////////////////////////图像变换矩阵start
    public float[] displayMatrix = new float[16];
    /**
     * Model matrix rebuilt for each surface from mirroring, rotation, the session's fit matrix and
     * the crop matrix. It is reset to identity after every draw, so one surface does not inherit
     * another's transform. displayMatrix is reset to identity each frame and passed to
     * dispatchFrame as the texture matrix.
     */
    public float[] recordMatrix = new float[16];
    /**
     * Starts as identity and is then replaced by the srcMatrix passed to configure.
     */
    public float[] transformMatrix = new float[16];
    public float[] textureMatrix = new float[16];

    /**
     * Holds the texture ids and crop matrix that configure sets and reset clears; every drawn
     * frame reads from it.
     */
    public RecordState cropState;

    /**
     * Written by configure and read on the drawing path; volatile makes a write from one thread
     * visible to the next read on another.
     */
    public volatile int textureWidth = 0;
    public volatile int textureHeight = 0;
    public volatile int viewWidth = 0;
    public volatile int viewHeight = 0;

    public boolean pickVertexMatrixIndex = false;
    public volatile boolean flipHorizontal = false;
    public volatile boolean flipVertical = false;
    //////////////////////图像变换矩阵end


    public volatile Direction orientation = Direction.LANDSCAPE;

    public TaskListener surfaces;

    //////////////////////相机预览绘制数据
    public final int stateIdle = 0; //空闲态
    public final int stateStarted = 1;//业务已经启动，可以接受数据offer
    public final int stateStopped = 2;
    /**
     * Gate for onFrameAvailable: only stateStarted draws. initialize sets it to started and
     * removeSession sets it to stopped; nothing returns it to idle.
     */
    public volatile int recordState = stateIdle;
    //////////////////////录制绘制索引
    public Map<String, RenderSession> recordInfos;
    //////////////////////

    //////////////////////相机设置
    public volatile CameraType cameraType = CameraType.CAMERA_TWO;
    /**
     * 1 means mirrored. It is read on every frame, so switchCamera takes effect on the next frame.
     */
    public volatile int mirrorMode;
    private volatile boolean audioEnabled;
    private volatile boolean muted;
    //////////////////////

    public RecordRenderer(Context context) {

        //////////////////////////3D相关初始化
        Matrix.setIdentityM(transformMatrix, 0);
        ///////////////////////////3D相关初始化

        cropState = new RecordState();

        // findSession fills this map on demand, one session per surface id.
        recordInfos = new ConcurrentHashMap<>();
    }

    @Override
    public void attachSession(RenderSession recordSession) {
        // Does nothing until initialize has stored the surface listener; otherwise it only sets
        // the source's attached flag.
        if (recordSession == null
                || this.surfaces == null) {
            return;
        }
        if (recordSession.source != null) {//
            recordSession.source.setAttached(true);
        }

        RecordListener recordListener = recordSession.callback;
        if (recordListener != null) {//绑定

        }
    }

    @Override
    public void detachSession(RenderSession recordSession) {
        // Like attachSession, this only clears the source's attached flag, and only after
        // initialize.
        if (recordSession == null || surfaces == null) {
            return;
        }
        if (recordSession.source != null) {//消除绑定
            recordSession.source.setAttached(false);
        }

        RecordListener recordListener = recordSession.callback;
        if (recordListener != null) {//解绑

        }
    }

    @Override
    public void initialize(int runtimeEnv, RenderSession cameraPreviewSurfaceSession, EGLContext egl, IRenderEngine engineRuntime, TaskListener listener) {
        if (cameraPreviewSurfaceSession == null
                || cameraPreviewSurfaceSession.source == null) {
            Logger.error("SynchronizeRecordBusiness , startRecord "
                    + " (recordInfo == null): " + (cameraPreviewSurfaceSession == null)
                    + "   (recordInfo.recordSurface == null): " + (cameraPreviewSurfaceSession == null || cameraPreviewSurfaceSession.source == null));
            return;
        }
        surfaces = listener;
        RecordSurface recordSurface = cameraPreviewSurfaceSession.source;
        // Uses the surface's own size when both sides are positive, otherwise the view size.
        // Either way the texture size comes from the last configure, so configure must run first
        // for a meaningful matrix.
        if (recordSurface.getWidth() > 0
                && recordSurface.getHeight() > 0) {
            float[] contrastMatrix = MatrixUtils.getCoverMatrix(recordSurface.getWidth(), recordSurface.getHeight(), textureWidth, textureHeight);
            float[] contrastMatrixContain = MatrixUtils.getContainMatrix(recordSurface.getWidth(), recordSurface.getHeight(), textureWidth, textureHeight);
            // runtimeEnv 0 picks the cover matrix; any other value picks the contain matrix.
            cameraPreviewSurfaceSession.matrix = runtimeEnv == 0 ? contrastMatrix : contrastMatrixContain;
        } else {
            float[] contrastMatrix = MatrixUtils.getCoverMatrix(viewWidth, viewHeight, textureWidth, textureHeight);
            float[] contrastMatrixContain = MatrixUtils.getContainMatrix(viewWidth, viewHeight, textureWidth, textureHeight);
            cameraPreviewSurfaceSession.matrix = runtimeEnv == 0 ? contrastMatrix : contrastMatrixContain;
        }


        if (surfaces != null) {
            surfaces.onPause(recordSurface);
        }
        RecordListener recordListener = cameraPreviewSurfaceSession.callback;

        if (recordListener != null) {
            if (recordSurface != null) {
                // startTime minus requestTime is logged as the start-up delay.
                recordSurface.startTime = System.currentTimeMillis();
                Logger.info("RecordBusiness  startRecord  consume  time: " + (recordSurface.startTime - recordSurface.requestTime) + " ms");
            }
            recordListener.onRecordStart();
        } else {
            Logger.error("RenderBusiness startRecord  recordInfo.recordListener = null");
        }
        this.orientation = cameraPreviewSurfaceSession.direction;

        // Set last, so frames start drawing only after the session matrix and orientation are in
        // place.
        this.recordState = this.stateStarted;
    }

    @Override
    public void start() {

    }

    @Override
    public void reset() {
        cropState.clear();
    }

    @Override
    public void onFrameAvailable(long fboTextureId, PrimaryDrawer fboTextureIdRender, OesProgram cameraTextureRender, boolean isFrameAlpha) {
        if (this.recordState != this.stateStarted) {
            Logger.info("SynchronizeRecordBusiness , mRecordState != RECORD_STATE_STARTED .   mRecordState:" + recordState);
            return;
        }

        // Returns only when all four sizes are non-positive. For example, texture 0x0 with view
        // 1280x720 still proceeds.
        if (textureWidth <= 0 && textureHeight <= 0
                && viewWidth <= 0 && viewHeight <= 0) {
            Logger.info("SynchronizeRecordBusiness , textureWidth:" + textureWidth + "  textureHeight:" + textureHeight + "   viewWidth:" + viewWidth + "  viewHeight:" + viewHeight);
            return;
        }


        List<RecordSurface> outputSurfaces = surfaces.getItems();
        if (outputSurfaces == null
                || outputSurfaces.isEmpty()) {
            Logger.error("SynchronizeRecordBusiness , engineRuntimeEnvironment.getOutputSurfaces()=null. or  surfaces.isEmpty()");
            return;
        }

        // Reset once per frame. recordMatrix is also reset after each surface's draw below.
        Matrix.setIdentityM(recordMatrix, 0);
        Matrix.setIdentityM(displayMatrix, 0);
        Matrix.setIdentityM(textureMatrix, 0);

        for (RecordSurface surface : outputSurfaces) {
            if (surface == null || surface.isReleased()) {
                continue;
            }

            // State 1 marks a surface that is recording; any other state is skipped.
            if (surface.getState() != 1) {//正在录制
                continue;
            }

            // findSession creates an empty session for an unknown id, so information is never null
            // here.
            RenderSession information = this.findSession(surface.getId());

            RecordListener recordListener = information.callback;
            boolean isAvailable = (recordListener == null ? true : recordListener.isReady());
            boolean isMatrixAvailable = (information.matrix == null ? true : false);
            // A surface is handled when its listener is absent or ready, or when its session has
            // no matrix. In that last case it still gets onResume and onStart, but no draw, only
            // an error log.
            if (isAvailable || isMatrixAvailable) {
                if (surface.getWidth() > 0 && surface.getHeight() > 0) {
                    // Landscape uses width by height and portrait swaps them, so a 1920x1080
                    // surface in portrait gets a 1080x1920 viewport.
                    GLES20.glViewport(0, 0, orientation == Direction.LANDSCAPE ? surface.getWidth() : surface.getHeight(),
                            orientation == Direction.LANDSCAPE ? surface.getHeight() : surface.getWidth());
                } else {
                    GLES20.glViewport(0, 0, orientation == Direction.LANDSCAPE ? viewWidth : viewHeight,
                            orientation == Direction.LANDSCAPE ? viewHeight : viewWidth);
                }
                // Each handled surface gets onResume before its draw and onStart after it.
                surfaces.onResume(surface);

                if (information.matrix != null) {
                    int primaryTextureId = cropState.primaryId;

                    // Mirror, rotation and flips are post-multiplied into recordMatrix. Example:
                    // mirrorMode 1 in landscape with flipHorizontal true and flipVertical false
                    // scales x by -1 twice, so x ends up unflipped.
                    Matrix.scaleM(recordMatrix, 0, mirrorMode == 1 ? -1f : 1f, 1, 1f);
                    if (orientation == Direction.PORTRAIT) {
                        // Portrait rotates -90 degrees about z and, when mirrored, then scales
                        // both x and y by -1.
                        Matrix.rotateM(recordMatrix, 0, -90, 0, 0, 1);
                        Matrix.scaleM(recordMatrix, 0, mirrorMode == 1 ? -1f : 1f, mirrorMode == 1 ? -1f : 1f, 1);
                    }
                    // The flip flags act only while mirrorMode is 1.
                    if (flipHorizontal && mirrorMode == 1) {
                        Matrix.scaleM(recordMatrix, 0, -1, 1, 1);
                        if (orientation == Direction.PORTRAIT) {
                            Matrix.scaleM(recordMatrix, 0, -1, -1, 1);
                        }
                        if (flipVertical) {
                            Matrix.scaleM(recordMatrix, 0, -1, -1, 1);
                        }

                    }



                    float[] recordCropMatrix = cropState.matrix;
                    System.arraycopy(recordCropMatrix, 0, textureMatrix, 0, textureMatrix.length);

                    // Android's multiplyMM gives undefined results when the output overlaps an
                    // input, hence the clones. The product is mirror and rotation times the
                    // session fit matrix times the crop matrix, so vertices are cropped first.
                    Matrix.multiplyMM(recordMatrix, 0, recordMatrix.clone(), 0, information.matrix, 0);
                    Matrix.multiplyMM(recordMatrix, 0, recordMatrix.clone(), 0, cropState.matrix, 0);

                    RecordState cropInfo = cropState;
                    dispatchFrame(cropInfo.primaryId, cropInfo.secondaryId, displayMatrix, recordMatrix,
                            fboTextureIdRender, cameraTextureRender);
                    // Reset so the next surface starts from identity.
                    Matrix.setIdentityM(recordMatrix, 0);
                } else {
                    Logger.error("recordInfo.recordCropMatrix == null.");
                }
                surfaces.onStart(surface);
            } else {
                Logger.info("drawToSurface():false");
            }
        }

    }

    @Override
    public RenderSession findSession(String id) {
        // On a miss, creates and stores an empty session, so callers always get a non-null
        // session.
        RenderSession recordInfo = recordInfos.get(id);
        if (recordInfo == null) {
            recordInfo = new RenderSession();
            recordInfos.put(id, recordInfo);
        }
        return recordInfo;
    }

    @Override
    public void switchCamera(CameraType cameraType, int mirrorMode){
        this.cameraType = cameraType;
        this.mirrorMode = mirrorMode;
    }

    /**
     * Arguments map by position onto RecordState.update: ctaIndex to primaryId, isCIPAvailable to
     * mirrored, oesTextureId to secondaryId, wideWidth and wideHeight to the texture size,
     * ctaWidth and ctaHeight to the view size, wideCta to cropState.matrix, srcMatrix to
     * transformMatrix.
     */
    @Override
    public void configure(int ctaIndex, boolean isCIPAvailable, int oesTextureId, int textureId, int wideWidth, int wideHeight, int ctaWidth, int ctaHeight, float[] wideCta, float[] srcMatrix) {
        this.cropState.update(ctaIndex, isCIPAvailable, oesTextureId, textureId, wideWidth, wideHeight, ctaWidth, ctaHeight, wideCta, srcMatrix);
    }

    @Override
    public void setEffect(int index, MediaBase effect) {

    }

    @Override
    public void setAudioEnabled(boolean enable) {
        // The audio flag is stored on its own and does not change the image transform.
        audioEnabled = enable;
    }

    @Override
    public void setMuted(boolean mute) {
        // The mute flag is stored on its own and does not change the image transform.
        muted = mute;
    }

    @Override
    public void removeSession(RenderSession recordInfo) {
        if (recordInfo == null || surfaces == null) {
            return;
        }
        // The stop applies to the whole renderer, not just this session, so all surfaces stop
        // drawing until initialize runs again.
        recordState = stateStopped;
        if (recordInfo.source != null) {
            surfaces.onStop(recordInfo.source);
        }

        if (recordInfo.callback != null) {
            recordInfo.callback.onRecordStop();
        }
    }

    @Override
    public void release() {

    }


    /**
     * A positive primaryTextureId goes to drawer; otherwise a non-negative secondary id goes to
     * render. After reset both ids are -1, so nothing is drawn. A primary id of 0 falls through to
     * the secondary texture.
     */
    public void dispatchFrame(int primaryTextureId, int secondaryTextureId, float[] textureMatrix, float[] modelMatrix,
                              PrimaryDrawer drawer, OesProgram render) {
        if (primaryTextureId > 0) {
            if (drawer != null) {
                drawer.draw(primaryTextureId, textureMatrix, modelMatrix);
            }
        } else if (secondaryTextureId >= 0 && render != null) {
            render.draw(secondaryTextureId, textureMatrix, modelMatrix);
        }
    }

    /**
     * Texture ids use -1 for unset, which dispatchFrame treats as nothing to draw.
     */
    public class RecordState {
        public int primaryId, secondaryId, textureId;
        public boolean mirrored = false;

        public float[] matrix;

        public RecordState() {
            primaryId = secondaryId = textureId = -1;
            this.mirrored = false;
        }

        /**
         * Clears only the ids; the crop matrix and sizes stay as last configured.
         */
        public void clear() {
            primaryId = secondaryId = textureId = -1;
        }

        /**
         * Besides its own fields, writes the renderer's texture size, view size and
         * transformMatrix. The crop matrix array is kept by reference, not copied.
         */
        public void update(int primaryId, boolean mirrored, int secondaryId, int textureId,
                           int wideWidth, int wideHeight, int cipWidth, int cipHeight,
                           float[] srcMatrix, float[] textureMatrix) {

            this.primaryId = primaryId;
            this.secondaryId = secondaryId;
            this.textureId = textureId;

            RecordRenderer.this.textureWidth = wideWidth;
            RecordRenderer.this.textureHeight = wideHeight;
            RecordRenderer.this.viewWidth = cipWidth;
            RecordRenderer.this.viewHeight = cipHeight;

            this.matrix = srcMatrix;
            RecordRenderer.this.transformMatrix = textureMatrix;

            this.mirrored = mirrored;
        }
    }
}

/*
 * Handles one camera frame per draw call and hands it to a FrameListener. Callers first describe
 * the current texture through textureInfo and set the camera, orientation, enabled flag and live
 * mode. draw then does one of two things. Normally it passes the source texture straight to the
 * listener. In live mode it redraws the source into an offscreen frame buffer sized to the upright
 * frame, applying mirroring and rotation, and passes that buffer's texture instead. draw issues
 * GLES calls, so it must run on a thread with a current GL context. The drawers it creates there
 * are freed by release.
 */
package com.dorratec.renderengine.business.display;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.Matrix;

import drawer.OesDrawer;
import drawer.TextureDrawer;

import app.util3.AppLog;
import app.util3.TextureBuffer;

public class LiveRenderer {

    public Context appContext;
    /**
     * These fields are volatile so that setters called from other threads are seen by the next
     * draw. A cameraFacing of 1 selects the front-camera branch in every check below.
     */
    public volatile int orientation = 90;
    public TextureDrawer textureDrawer;
    public OesDrawer oesDrawer;
    public float[] mvpMatrix = new float[16];
    public float[] textureMatrix = new float[16];
    /**
     * Destination for multiplyMM, which must not overlap its input matrices.
     */
    private final float[] productMatrix = new float[16];
    public int[] viewport = new int[4];

    public volatile int cameraFacing = 0;
    public volatile CameraType cameraType = CameraType.CAMERA_TWO;

    public TextureBuffer frameBuffer = new TextureBuffer();

    public LiveRenderer(Context appContext) {
        this.appContext = appContext.getApplicationContext();
    }

    public volatile boolean enabled = false;
    /**
     * Only setFrameListener takes this lock; draw reads frameListener without it.
     */
    public Object lock = new Object();
    public FrameListener frameListener = null;
    public boolean liveMode = false;
    public TextureInfo textureInfo = new TextureInfo();

    public void release() {
        if (textureDrawer != null) {
            textureDrawer.release();
            textureDrawer = null;
        }
        if (oesDrawer != null) {
            oesDrawer.release();
            oesDrawer = null;
        }
    }

    /**
     * A positive 2D texture id takes priority, so an id of 0 counts as absent. Otherwise a
     * non-negative OES id is drawn; with neither, nothing is drawn.
     */
    public void drawTexture(int textureID, int oesTextureId, float[] stMatrix, float[] matrix, TextureDrawer textureDrawer, OesDrawer oesDrawer) {
        if (textureID > 0) {
            textureDrawer.draw(textureID, stMatrix, matrix);
        } else if (oesTextureId >= 0) {
            oesDrawer.draw(oesTextureId, stMatrix, matrix);
        }
    }

    public void draw() {
        if (!enabled) {
            return;
        }

        if (frameListener == null) {
            return;
        }
        //开启直播，并用fbo回调的数据源
        if (liveMode) {
            // Drawers are created on the first live draw and reused until release.
            if (textureDrawer == null) {
                textureDrawer = new TextureDrawer();
            }
            if (oesDrawer == null) {
                oesDrawer = new OesDrawer();
            }
            GLES20.glGetIntegerv(GLES20.GL_VIEWPORT, viewport, 0);
            Matrix.setIdentityM(mvpMatrix, 0);
            Matrix.setIdentityM(textureMatrix, 0);
            int screenWidth = viewport[2];
            int screenHeight = viewport[3];
            // With no known source size or an empty viewport, nothing is drawn or delivered, and
            // the saved viewport is reapplied.
            if (textureInfo.rawWidth <= 0
                    || textureInfo.rawHeight <= 0
                    || screenWidth <= 0
                    || screenHeight <= 0) {
                GLES20.glViewport(viewport[0], viewport[1], viewport[2], viewport[3]);
                return;
            }
            int frameW;
            int frameH;

            // At 90 or 270 degrees, width and height swap: a 1280x720 raw texture gets a 720x1280
            // buffer.
            if (orientation == 90 || orientation == 270) {
                frameW = textureInfo.rawHeight;
                frameH = textureInfo.rawWidth;
            } else {
                frameW = textureInfo.rawWidth;
                frameH = textureInfo.rawHeight;
            }
            AppLog.log("onLive   " + frameW + "x" + frameH + "   direction:" + orientation + "     raw:" + textureInfo.rawWidth + "x" + textureInfo.rawHeight + "  cameraType" + cameraType + "    frontCamera:" + (cameraFacing == 1) + "   textureManager.textureId:" + textureInfo.textureId);
            frameBuffer.bind(frameW, frameH);

            GLES20.glViewport(0, 0, frameW, frameH);

            // The base scale flips Y, and mirroring multiplies further signs onto it. For example,
            // CAMERA_ONE with the front camera at 90 degrees scales by (-1,-1,1) on top of
            // (1,-1,1), giving (-1,1,1) overall.
            float sx = 1.0f, sy = -1.0f, sz = 1.0f;
            Matrix.scaleM(mvpMatrix, 0, sx, sy, sz);
            // Mirroring applies only when textureId is non-negative and mirrored is set; otherwise
            // only the base Y flip remains.
            if (textureInfo.textureId >= 0) {
                if (textureInfo.mirrored) {
                    if (cameraType == CameraType.CAMERA_ONE) {
                        if (orientation == 90 || orientation == 270) {
                            sx = -1.0f;
                            sy = cameraFacing == 1 ? -1.0f : 1.0f;
                            sz = 1.0f;
                        } else {
                            sx = cameraFacing == 1 ? -1.0f : 1.0f;
                            sy = -1.0f;
                            sz = 1.0f;
                        }
                        Matrix.scaleM(mvpMatrix, 0, sx, sy, sz);
                    }
                    if (cameraType == CameraType.CAMERA_TWO) {
                        if (orientation == 90 || orientation == 270) {
                            sx = 1.0f;
                            sy = cameraFacing == 1 ? 1.0f : -1.0f;
                            sz = 1.0f;
                        } else {
                            sx = cameraFacing == 1 ? 1.0f : -1.0f;
                            sy = 1.0f;
                            sz = 1.0f;
                        }
                        Matrix.scaleM(mvpMatrix, 0, sx, sy, sz);
                    }
                }
            }
            // The transform matrix is multiplied on the right, so it acts on coordinates before
            // the flips. update must have set it before any live draw.
            Matrix.multiplyMM(productMatrix, 0, mvpMatrix, 0, textureInfo.transformMatrix, 0);
            System.arraycopy(productMatrix, 0, mvpMatrix, 0, 16);
            // Portrait orientations add a quarter turn about Z: +90 degrees for the front camera,
            // -90 for the back.
            if (cameraFacing == 1) {
                if (orientation == 90 || orientation == 270) {
                    Matrix.rotateM(mvpMatrix, 0, 90, 0.0f, 0.0f, 1.0f);
                }
            } else {
                if (orientation == 90 || orientation == 270) {
                    Matrix.rotateM(mvpMatrix, 0, -90, 0.0f, 0.0f, 1.0f);
                }
            }
            drawTexture(textureInfo.textureId, textureInfo.oesTextureId, textureMatrix, mvpMatrix, textureDrawer, oesDrawer);

            Matrix.setIdentityM(mvpMatrix, 0);
            // The listener is copied to a local so that a concurrent setFrameListener(null) cannot
            // clear it between the check and the call.
            FrameListener listener = frameListener;
            if (listener != null) {
                // The listener runs while the frame buffer is still bound. It reports
                // fromOesTexture false because the output is the buffer's 2D texture.
                listener.onFrame(frameBuffer.getTextureId(), false, frameW, frameH, toCameraId(cameraType), cameraFacing == 1, liveMode);
            }

            frameBuffer.unbind();
            frameBuffer.finish();

            GLES20.glViewport(viewport[0], viewport[1], viewport[2], viewport[3]);
        } else {
            if (frameListener != null) {
                int textureId;
                // Outside live mode the source goes out unchanged: a negative 2D id selects the
                // OES id and reports fromOesTexture true, and the raw sizes are sent unswapped.
                boolean isOEnTexture = textureInfo.textureId < 0;
                if (isOEnTexture) {
                    textureId = textureInfo.oesTextureId;
                } else {
                    textureId = textureInfo.textureId;
                }
                frameListener.onFrame(textureId, isOEnTexture, textureInfo.rawWidth, textureInfo.rawHeight, toCameraId(cameraType), cameraFacing == 1, liveMode);
            }
        }
    }

    /**
     * CAMERA_ONE maps to 1; anything else, including null, maps to 2.
     */
    public final int toCameraId(CameraType type) {
        if (type == CameraType.CAMERA_TWO) {
            return 2;
        }
        if (type == CameraType.CAMERA_ONE) {
            return 1;
        }
        return 2;
    }

    public interface FrameListener {
        void onFrame(int liveTextureId, boolean fromOesTexture, int liveWidth, int liveHeight, int cameraType, boolean frontCamera, boolean isLiveMode);
    }

    /**
     * update stores the matrix arrays by reference, so later writes by the caller show up in the
     * next draw.
     */
    public class TextureInfo {
        public int textureId = -1;
        public int oesTextureId = -1;
        public boolean mirrored = false;

        /*原始纹理尺寸*/
        public int rawWidth;
        public int rawHeight;
        public int bufferTarget;
        public int bufferFormat;

        public float[] transformMatrix;
        public float[] stMatrix;

        /**
         * Sizes of -1 make live draws skip until update supplies positive ones; the matrices are
         * left as they were.
         */
        public void reset() {
            this.textureId = -1;
            this.oesTextureId = -1;
            this.mirrored = false;
            this.rawWidth = -1;
            this.rawHeight = -1;
            this.bufferFormat = -1;
            this.bufferTarget = -1;
        }

        public void update(int textureId, int oesTextureId, boolean mirrored,
                           int rawWidth, int rawHeight, int bufferFormat,
                           int bufferTarget, float[] transformMatrix, float[] stMatrix) {
            this.textureId = textureId;
            this.oesTextureId = oesTextureId;
            this.mirrored = mirrored;
            this.rawWidth = rawWidth;
            this.rawHeight = rawHeight;
            this.bufferFormat = bufferFormat;
            this.bufferTarget = bufferTarget;
            this.transformMatrix = transformMatrix;
            this.stMatrix = stMatrix;
        }
    }

    public void setOrientation(int newOrientation) {
        this.orientation = newOrientation;
        AppLog.log("==> this.liveBroadcastOrientation : " + newOrientation);
    }

    public void setFrameListener(FrameListener frameListener) {
        synchronized (lock) {
            this.frameListener = frameListener;
        }
    }

    public void setCamera(CameraType cameraType, int cameraWay) {
        this.cameraType = cameraType;
        this.cameraFacing = cameraWay;
    }

    public void setEnabled(boolean enable) {
        this.enabled = enable;
    }

    public void setLiveMode(boolean enableLiveMode) {
        this.liveMode = enableLiveMode;
    }


    public interface LiveListener {
        void onEnabledChanged(boolean newEnabled);

        void attachFrameListener(LiveRenderer.FrameListener frameListener);

        void onOrientationChanged(int rotationAngle);

        void onMirrorChanged(boolean mirrored);
    }
}

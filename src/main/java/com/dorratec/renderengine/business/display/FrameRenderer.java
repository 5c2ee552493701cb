/*
 * Hands each camera frame to a FrameListener as a texture. With mirror off, draw passes the
 * current TextureState texture straight through. With mirror on, it redraws that texture into the
 * off-screen frameBuffer, using flips and rotations chosen from camera type, facing and
 * orientation, then reports the buffer's texture and restores the caller's viewport. Setters may
 * be called from other threads, but draw and release issue GL calls and must run on the thread
 * that owns the GL context. draw reads whatever TextureState.update last stored.
 */
package com.dorratec.renderengine.business.display;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.Matrix;

import gldraw.OesProgram;
import gldraw.PrimaryDrawer;

import app.muxer.Logger;
import renderutil.TextureSource;

/**
 * 渲染帧帧回调功能
 * 主要功能：
 * 1、完成普通模式下得帧回调
 * 2、完成镜像模式下得帧回调
 * 3、完成一些渲染得参数配置
 * */
public class FrameRenderer {



    public interface RendererControl {
        void setMirror(boolean mirror);

        void setOrientation(int orientation);

        void setPreviewEnabled(boolean enable);

        void setListener(FrameListener listener);
    }


    public Context context;
    /**
     * Rotation in degrees; 90 and 270 swap the output width and height and add a quarter-turn in
     * the mirror path. The field is volatile so that writes from other threads are seen by draw.
     */
    public volatile int orientation = 90;
    /**
     * 存储镜像渲染时需要得Oes program
     * */
    public PrimaryDrawer oesDrawer;

    public OesProgram rgbaDrawer;

    public float[] texMatrix = new float[16];
    public float[] viewMatrix = new float[16];

    public int[] viewport = new int[4];

    /**
     * The value 1 is treated as the front camera: it is reported as frontFacing and changes the
     * direction of the mirror flips and rotation.
     */
    public volatile int cameraFacing = 0;

    /**
     * 相机类型
     * */
    public volatile CameraType cameraType = CameraType.CAMERA_TWO;

    /**
     * 镜像渲染用的离屏缓冲
     * */
    public TextureSource frameBuffer = new TextureSource();

    public volatile boolean enabled = false;

    /**
     * Guards only setListener; draw reads the listener without it and calls a local copy.
     */
    public Object lock = new Object();
    public FrameListener listener = null;

    public boolean mirror = false;

    public TextureState textureState = new TextureState();

    public interface FrameListener {
        /**
         * 帧回调函数
         *
         * @param texture      帧纹理id
         * @param oes          源数据是否是oes输出
         * @param width        宽
         * @param height       高
         * @param cameraType   相机类型id
         * @param frontFacing  是否前置摄像头
         * @param needsMirror  是否需要镜像
         */
        void onFrame(int texture, boolean oes, int width, int height, int cameraType, boolean frontFacing, boolean needsMirror);
    }

    /**
     * Latest input frame as stored by update. A negative textureId means there is no primary
     * texture, and fboTextureId is used instead. The matrix arrays are kept by reference.
     */
    public class TextureState {
        public int textureId = -1;
        public int fboTextureId = -1;
        public boolean needsMirror = false;
        public int width;
        public int height;
        public int rotation;
        public int pixelFormat;
        public float[] transformMatrix;
        public float[] extraMatrix;

        /**
         * Marks the frame as absent; the -1 sizes make the mirror path skip drawing until update
         * supplies positive ones. The matrices are left in place.
         */
        public void reset() {
            this.textureId = -1;
            this.fboTextureId = -1;
            this.needsMirror = false;
            this.width = -1;
            this.height = -1;
            this.rotation = -1;
            this.pixelFormat = -1;
        }

        public void update(int textureId, int fboTextureId, boolean needsMirror, int width, int height, int rotation, int pixelFormat, float[] transformMatrix, float[] extraMatrix) {
            this.textureId = textureId;
            this.fboTextureId = fboTextureId;
            this.needsMirror = needsMirror;
            this.width = width;
            this.height = height;
            this.rotation = rotation;
            this.pixelFormat = pixelFormat;
            this.transformMatrix = transformMatrix;
            this.extraMatrix = extraMatrix;
        }
    }

    public FrameRenderer(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * 退出本类，销毁相关资源
     * */
    public void release() {
        // Nulling the drawers lets the next mirrored draw create fresh ones.
        if (null != oesDrawer) {
            oesDrawer.release();
            oesDrawer = null;
        }
        if (rgbaDrawer != null) {
            rgbaDrawer.release();
            rgbaDrawer = null;
        }
    }

    public void drawTexture(final int texture, final int fboTexture, float[] viewMatrix, float[] texMatrix, PrimaryDrawer inDrawer, OesProgram outDrawer) {
        // A positive primary texture takes precedence. Otherwise a non-negative fbo texture is
        // drawn with the other program, and if both are absent nothing is drawn.
        if (texture > 0) {
            inDrawer.draw(texture, viewMatrix, texMatrix);
        } else if (fboTexture >= 0) {
            outDrawer.draw(fboTexture, viewMatrix, texMatrix);
        }
    }

    public final int toCameraId(CameraType cameraType) {
        // Maps CAMERA_ONE to 1 and anything else, including null, to 2.
        if (cameraType == CameraType.CAMERA_TWO) {
            return 2;
        } else if (cameraType == CameraType.CAMERA_ONE) {
            return 1;
        } else {
            return 2;
        }
    }

    public void draw() {
        // Nothing is drawn or reported while the renderer is disabled or has no listener.
        if (!enabled) {
            return;
        }
        if (this.listener == null) {
            return;
        }
        if (this.mirror) {
            // The drawers are created lazily inside draw, so their creation happens on the GL
            // thread.
            if (this.oesDrawer == null) {
                this.oesDrawer = new PrimaryDrawer();
            }
            if (this.rgbaDrawer == null) {
                this.rgbaDrawer = new OesProgram();
            }
            // Saves the current viewport so it can be restored after rendering into frameBuffer.
            GLES20.glGetIntegerv(GLES20.GL_VIEWPORT, this.viewport, 0);
            Matrix.setIdentityM(this.texMatrix, 0);
            Matrix.setIdentityM(this.viewMatrix, 0);
            int w = this.viewport[2];
            int h = this.viewport[3];
            // Skips rendering while the frame size or viewport is unknown, for example after
            // TextureState.reset set the sizes to -1; the viewport is still restored afterwards.
            if (textureState.width > 0 && textureState.height > 0 && w > 0 && h > 0) {
                int width;
                int height;
                // Portrait orientations swap the sides, so a 1280x720 frame at 90 degrees renders
                // into a 720x1280 buffer.
                if (orientation == 90 || orientation == 270) {
                    width = this.textureState.height;
                    height = this.textureState.width;
                } else {
                    width = textureState.width;
                    height = textureState.height;
                }
                Logger.log("onLive   " + width + "x" + height + "   direction:" + orientation + "     raw:" + this.textureState.width + "x" + this.textureState.height + "  cameraType" + this.cameraType + "    frontCamera:" + (this.cameraFacing == 1) + "   textureManager.textureId:" + textureState.textureId);
                // The buffer is sized to the output frame and the viewport is matched to it, so
                // the draw fills the buffer exactly.
                frameBuffer.bind(width, height);
                GLES20.glViewport(0, 0, width, height);
                // 取画面时，oes纹理是上下相反的
                Matrix.scaleM(this.texMatrix, 0, 1.0f, -1.0f, 1.0f);
                // 左右镜像
                if (textureState.textureId >= 0 && this.textureState.needsMirror) {
                    // These scales compose with the earlier vertical flip. For CAMERA_ONE at
                    // orientation 0 with the front camera, (1,-1) followed by (-1,-1) nets (-1,1),
                    // a pure horizontal flip, while the back camera nets (1,1), no flip.
                    if (this.cameraType == CameraType.CAMERA_ONE) {
                        if (orientation != 90 && orientation != 270) {
                            Matrix.scaleM(this.texMatrix, 0, cameraFacing == 1 ? -1.0f : 1.0f, -1.0f, 1.0f);
                        } else {
                            Matrix.scaleM(this.texMatrix, 0, -1.0f, cameraFacing == 1 ? -1.0f : 1.0f, 1.0f);
                        }
                    }

                    // For CAMERA_TWO the front camera adds nothing, so only the base vertical flip
                    // remains. The back camera adds a flip on x in landscape or on y in portrait.
                    if (this.cameraType == CameraType.CAMERA_TWO) {
                        if (orientation != 90 && orientation != 270) {
                            Matrix.scaleM(this.texMatrix, 0, cameraFacing == 1 ? 1.0f : -1.0f, 1.0f, 1.0f);
                        } else {
                            Matrix.scaleM(this.texMatrix, 0, 1.0f, cameraFacing == 1 ? 1.0f : -1.0f, 1.0f);
                        }
                    }
                }
                // Applies the frame's own transform after the flips. The clone is needed because
                // multiplyMM gives undefined results when the output array overlaps an input.
                Matrix.multiplyMM(this.texMatrix, 0, this.texMatrix.clone(), 0, this.textureState.transformMatrix, 0);
                // In portrait the image is turned a quarter-turn about z: +90 degrees for the
                // front camera and -90 degrees otherwise.
                if (this.cameraFacing == 1) {
                    if (this.orientation == 90 || this.orientation == 270) {
                        Matrix.rotateM(this.texMatrix, 0, 90.0f, 0, 0, 1);
                    }
                } else {
                    if (this.orientation == 90 || this.orientation == 270) {
                        Matrix.rotateM(this.texMatrix, 0, -90.0f, 0, 0, 1);
                    }
                }

                drawTexture(this.textureState.textureId, this.textureState.fboTextureId, this.viewMatrix, this.texMatrix, this.oesDrawer, this.rgbaDrawer);
                Matrix.setIdentityM(this.texMatrix, 0);
                // The local copy ensures that a concurrent setListener(null) cannot clear the
                // field between the check and the call.
                final FrameListener listener = this.listener;
                if (listener != null) {
                    // The listener is called while frameBuffer is still bound. It receives the
                    // buffer's texture, oes set to false, and the swapped output sizes.
                    listener.onFrame(frameBuffer.getTextureId(), false, width, height, toCameraId(this.cameraType), this.cameraFacing == 1, this.mirror);
                }
                frameBuffer.unbind();
                frameBuffer.finish();
            }

            // 恢复原视口
            GLES20.glViewport(this.viewport[0], this.viewport[1], this.viewport[2], this.viewport[3]);
        } else {
            // Without mirroring nothing is drawn, and the input texture is forwarded at its raw
            // size. A negative textureId makes the call pass fboTextureId instead, with the oes
            // flag set to true.
            final int texture = this.textureState.textureId;
            final boolean oes = texture < 0;
            final FrameListener listener = this.listener;
            if (listener != null) {
                listener.onFrame(oes ? this.textureState.fboTextureId : texture, oes, this.textureState.width, this.textureState.height, toCameraId(this.cameraType), this.cameraFacing == 1, this.mirror);
            }
        }
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
        Logger.log("==> this.liveBroadcastOrientation : " + orientation);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    public void setListener(FrameListener listener) {
        synchronized (lock) {
            this.listener = listener;
        }
    }

    /**
     * 设置相关属性
     */
    public void setCamera(CameraType cameraType, int cameraFacing) {
        this.cameraType = cameraType;
        this.cameraFacing = cameraFacing;
    }
}

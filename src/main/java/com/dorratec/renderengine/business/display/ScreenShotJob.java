/*
 * Performs one queued screenshot on the owning business's render thread. It waits on the
 * requester's fence, then makes a temporary surface of the output size current. It optionally runs
 * the source through an effect filter, draws it with the copied matrix, and reads the pixels into
 * the shared buffer for the callback. Finally it removes the surface. It relies on owner state
 * (engineRuntime, drawers, filter, matrices) that ScreenShotBusiness sets up.
 */
package com.dorratec.renderengine.business.display;

import android.opengl.GLES20;
import android.opengl.GLES30;
import android.opengl.Matrix;

import app.imaging.RecordClip;

import app.util3.AppLog;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import drawer.OesDrawer;
import drawer.TextureDrawer;

import glbase.MatrixUtil;

public class ScreenShotJob extends ScreenShotBusiness.ShotTask {

    public final ScreenShotBusiness owner;

    public ScreenShotJob(ScreenShotBusiness business) {
        // ShotTask is an inner class, so its constructor needs the business as the outer instance.
        business.super();
        this.owner = business;
    }

    @Override
    public void run() {
        // The destination size is used only if both sides are positive; a request such as 0x720
        // captures at the source size.
        int width = dstWidth > 0 && dstHeight > 0 ? dstWidth : srcWidth;
        int height = dstWidth > 0 && dstHeight > 0 ? dstHeight : srcHeight;
        int texture = this.texture;
        int target = this.target;
        // glWaitSync makes this context's GPU queue wait, without blocking the CPU, for the
        // requester's commands. Each fence is used once and then deleted.
        if (fenceSync != 0) {
            GLES30.glWaitSync(fenceSync, 0, GLES30.GL_TIMEOUT_IGNORED);
            GLES30.glDeleteSync(fenceSync);
        }
        // 创建渲染环境，用于后处理
        RecordClip copy = new RecordClip(width, height);
        owner.engineRuntime.addSurface(copy);
        owner.engineRuntime.makeCurrent(copy);

        if (owner.oesRenderer == null) {
            owner.oesRenderer = new OesDrawer();
        }
        if (owner.textureRenderer == null) {
            owner.textureRenderer = new TextureDrawer();
        }
        GLES20.glViewport(0, 0, width, height);

        Matrix.setIdentityM(owner.textureMatrix, 0);
        Matrix.setIdentityM(owner.projectionMatrix, 0);
        // The texture matrix fits the source size to the output size, then flips Y, and also flips
        // X when cameraOrientation is 1.
        MatrixUtil.makeTextureMatrix(owner.textureMatrix, 1, srcWidth,
                srcHeight, width, height);
        Matrix.scaleM(owner.textureMatrix, 0, (owner.cameraOrientation == 1
                ? -1.f : 1.f), -1.f, 1);

        // 先纹理做预处理
        if (filterType >= 0 && owner.engine != null) {
            // A cached filter whose getTextureId differs from filterType is released and replaced
            // by the engine's effect at that index.
            if (owner.filter != null && owner.filter.getTextureId() != filterType) {
                owner.filter.release();
                owner.filter = null;
            }
            if (owner.filter == null) {
                owner.filter = owner.engine.getEffectAt(filterType);
                owner.filter.init(owner.appContext);
            }
            // The filter output is a 2D texture. For CAMERA_TWO the X scale ends at -1 for either
            // orientation and Y stays -1. For CAMERA_ONE the earlier flips are repeated, so they
            // cancel to (1,1).
            if (owner.cameraType == CameraType.CAMERA_TWO) {
                texture = owner.filter.processFrame(texture, true,
                        srcWidth, srcHeight, owner.drawMatrix, 1, 1.f);
                target = GLES20.GL_TEXTURE_2D;
                Matrix.scaleM(owner.textureMatrix, 0, 
                        owner.cameraOrientation == 1 ? 1.f : -1.f, 1.f, 1.f);
            }
            if (owner.cameraType == CameraType.CAMERA_ONE) {
                texture = owner.filter.processFrame(texture, true,
                        srcWidth, srcHeight, owner.drawMatrix, 0, 1.f);
                target = GLES20.GL_TEXTURE_2D;
                Matrix.scaleM(owner.textureMatrix, 0,
                        owner.cameraOrientation == 1 ? -1.f : 1.f, -1.f, 1.f);
            }
        }

        // The copied matrix is multiplied on the right; clone gives multiplyMM a separate left
        // operand.
        Matrix.multiplyMM(owner.textureMatrix, 0, owner.textureMatrix.clone(), 0, matrix, 0);

        owner.applyFilter(texture, target, owner.projectionMatrix, owner.textureMatrix,
                owner.oesRenderer, owner.textureRenderer);
        Matrix.setIdentityM(owner.textureMatrix, 0);

        long start = System.currentTimeMillis();
        int captureSize = width * height * 4;
        // Four bytes per pixel: 720x1280 needs 3,686,400 bytes.
        if (owner.pixelBuffer == null || owner.pixelBuffer.capacity() < captureSize) {
            owner.pixelBuffer = ByteBuffer.allocate(captureSize);
        }
        owner.pixelBuffer.position(0);
        owner.pixelBuffer.limit(captureSize);
        owner.pixelBuffer.order(ByteOrder.LITTLE_ENDIAN);

        AppLog.log("screenBusiness screen custom (allocate memory): " + (System.currentTimeMillis() - start) + " ms"
                + "   original:" + srcWidth + "x" + srcHeight + "     target:"
                + width + "x" + height);
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, owner.pixelBuffer);
        owner.pixelBuffer.rewind();
        if (callback != null) {
            callback.onResult(owner.pixelBuffer, width, height);
        }

        long end = System.currentTimeMillis() - startTime;
        AppLog.log("screenShot consume: " + (end + timestamp) + "  w:" + timestamp);
        owner.engineRuntime.removeSurface(copy);
    }
}

/*
 * Draws one queued frame on the GL thread. It first checks that both programs, the environment and
 * the shared context exist. It then waits on the producer's fence and draws the task's texture
 * into every output surface the environment lists. Each surface gets its own viewport and a matrix
 * that may be combined with the current transform.
 */
package app.recording;

import android.opengl.GLES20;
import android.opengl.GLES30;
import android.opengl.Matrix;

import app.common.Logger;
import surface.RecordSurface;

import java.util.List;

public class DrawPictureTask extends GlTransmissionThread.RenderTask {
    private final GlTransmissionThread outer;

    public DrawPictureTask(GlTransmissionThread glTransmissionThread) {
        glTransmissionThread.super();
        this.outer = glTransmissionThread;
    }

    @Override
    public void run() {
        if (outer.texture2dProgram == null || outer.oesProgram == null || outer.renderEnvironment == null || outer.eglContext == null) {
            Logger.error(outer.logTag + " , drawPictureTransmission " + " (mProgramTexture2d == null): " + (outer.texture2dProgram == null) + "   (mProgramTextureOES == null): " + (outer.oesProgram == null));
            return;
        }
        // A nonzero fence was created by drawPicture on the producing thread. glWaitSync makes
        // this context's GPU queue wait for those commands without blocking the CPU. The sync
        // object is deleted after the wait because each fence belongs to a single task.
        if (fence != 0) {
            GLES30.glWaitSync(fence, 0, GLES30.GL_TIMEOUT_IGNORED);
            GLES30.glDeleteSync(fence);
        }
        List<RecordSurface> surfaces = outer.renderEnvironment.getItems();
        if (surfaces == null || surfaces.isEmpty()) {
            Logger.error(outer.logTag + " , engineRuntimeEnvironment.getOutputSurfaces()=null. or  surfaces.isEmpty()");
            return;
        }
        for (RecordSurface recordSurface : surfaces) {
            if (recordSurface.getWidth() > 0 && recordSurface.getHeight() > 0) {
                // 按输出Surface的宽高设置视口
                GLES20.glViewport(0, 0, recordSurface.getWidth(), recordSurface.getHeight());
            }
            float[] drawMatrix = mvpMatrix;
            // multiplyMM stores mvpMatrix × transform, so the transform is applied to the vertices
            // first; writing into a fresh array keeps the task's own mvpMatrix unchanged for the
            // next surface.
            if (outer.pictureInfo != null && outer.pictureInfo.transform != null) {
                // 叠加传输信息中的变换矩阵
                drawMatrix = new float[16];
                Matrix.multiplyMM(drawMatrix, 0, mvpMatrix, 0, outer.pictureInfo.transform, 0);
            }
            outer.renderEnvironment.onResume(recordSurface);
            //draw
            outer.drawWith(textureId, oesTextureId, texMatrix, drawMatrix, outer.texture2dProgram, outer.oesProgram);
            outer.renderEnvironment.onStart(recordSurface);
        }
    }
}

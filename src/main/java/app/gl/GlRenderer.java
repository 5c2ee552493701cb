/*
 * Renderer contract: set an EGL context, draw a texture frame with size and flip options,
 * reporting to a FrameCallback, then release.
 */
package app.gl;

import android.opengl.EGLContext;

import frame.FrameCallback;

public interface GlRenderer {

    void setEglContext(EGLContext context);

    void drawFrame(int textureId, int textureTarget, float[] textureMatrix,
                   int frameWidth, int frameHeight, boolean canvasFlipX, boolean canvasFlipY,
                   boolean flipY, FrameCallback callback);

    void release();
}

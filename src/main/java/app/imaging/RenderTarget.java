/*
 * Wraps either a SurfaceTexture or a Surface as a render target, together with a texture id.
 * release2 frees whichever one is held and clears it, so later calls do nothing.
 */
package app.imaging;

import android.graphics.SurfaceTexture;
import android.view.Surface;

/**
 * 一个渲染目标（Target）
 */
public class RenderTarget {

    public int textureId;

    /**
     * Holds a SurfaceTexture or a Surface, or null once release2 has run.
     */
    public Object target;

    public RenderTarget(SurfaceTexture st) {
        this.target = st;
    }

    /**
     * 释放资源
     */
    public void release2() {
        if (this.target != null) {
            if (this.target instanceof SurfaceTexture) {
                SurfaceTexture st = (SurfaceTexture) this.target;
                // Detaches the frame listener before the texture itself is released.
                st.setOnFrameAvailableListener(null);
                st.release();
            }

            if (this.target instanceof Surface) {
                Surface surface = (Surface) this.target;
                surface.release();
            }

            target = null;
        }
    }

    public RenderTarget(Surface surface) {
        this.target = surface;
    }

    /**
     * 获取渲染目标（这里有多种类型：SurfaceTexture、Surface）
     */
    public Object getTarget() {
        return target;
    }

    public int getTextureId() {
        return textureId;
    }

    public void setTextureId(int textureId) {
        this.textureId = textureId;
    }
}

/*
 * Base for RenderEngine implementations. The frame, texture and filter methods do nothing and
 * return 0, and setSize and drawBitmap do nothing. init, isReady, getTextureId, release, setActive
 * and getName stay abstract.
 */
package renderengine;

import android.graphics.Bitmap;

import app.imaging.ImageParams;

import com.dorratec.renderengine.bean.TextureFormat;

/**
 * 渲染引擎抽象类
 *
 */
public abstract class AbstractRenderEngine implements RenderEngine {
    public ImageParams buffer = new ImageParams();
    public boolean active = true;
    /**
     * Read by getWidth and getHeight; setSize here leaves them at 0, so subclasses have to set
     * them.
     */
    public int width = 0, height = 0;

    @Override
    public void setSize(int width, int height) {

    }

    @Override
    public int applyFilter(int id, int oldTexture, int textureId) {
        return 0;
    }

    @Override
    public int processFrame(int textureId, boolean flipY, int angle, int viewportRatio1000, float[] viewMatrix, int id, float angleH) {
        return 0;
    }

    @Override
    public int uploadFrame(byte[] data, TextureFormat format, int width, int height) {
        return 0;
    }

    @Override
    public int readFrame(byte[] data, TextureFormat format, int textureId, boolean flipY, int width, int height) {
        return 0;
    }

    @Override
    public void drawBitmap(Bitmap bitmap) {

    }

    @Override
    public void setBuffer(ImageParams buffer) {
        // Hands the held buffer and the argument to ImageParams.copyFrom; the field is never
        // reassigned, so getBuffer returns the same object.
        ImageParams.copyFrom(this.buffer, buffer);
    }

    @Override
    public int createTexture(int id, int width, int height, boolean haha) {
        return 0;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public void setParam(int id, float value) {
    }

    @Override
    public ImageParams getBuffer() {
        return buffer;
    }
}

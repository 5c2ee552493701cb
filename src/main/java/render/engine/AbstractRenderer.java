/*
 * Base renderer holding a transform, an enabled flag and a size. Its frame, texture, overlay and
 * parameter methods do nothing and return 0 where a value is needed. It leaves init, setEnabled,
 * isReady, getDescription, getStatus and release to subclasses.
 */
package render.engine;

import android.graphics.Bitmap;

import com.dorratec.renderengine.bean.TextureFormat;

import config.Transform;

public abstract class AbstractRenderer implements Renderer {
    public Transform transform = new Transform();
    public boolean enabled = true;
    public int width = 0;
    public int height = 0;

    /**
     * The body is empty, so width and height stay 0 unless a subclass assigns them.
     */
    @Override
    public void setSize(int width, int height) {
    }

    @Override
    public int processFrame(int textureId, int width, int height) {
        return 0;
    }

    @Override
    public int uploadFrame(byte[] data, TextureFormat format, int width, int height) {
        return 0;
    }

    @Override
    public void setOverlay(Bitmap bm) {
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
    public void setParameter(int id, float value) {
    }

    @Override
    public void setTransform(Transform transform) {
        // Hands both the field and the argument to Transform.copy. The field keeps its own object
        // and is never reassigned.
        Transform.copy(this.transform, transform);
    }

    @Override
    public int renderFrame(int tex, boolean fromCamera, int width, int height, float[] transform, int rotation, float textureAspect) {
        return 0;
    }

    @Override
    public int decodeFrame(byte[] data, TextureFormat fmt, int width, boolean fromCamera, int height, int rotation) {
        return 0;
    }

    @Override
    public int renderTexture(int tex, int width, int height, boolean fromCamera) {
        return 0;
    }

    @Override
    public Transform getTransform() {
        // Returns the field itself, so changes made by the caller reach this renderer.
        return transform;
    }
}

/*
 * Contract for a frame renderer: decoding or uploading raw frame bytes, rendering and processing
 * textures, overlay and numeric parameters, a transform, size, an enabled switch, readiness and
 * status queries, and release.
 */
package render.engine;

import android.content.Context;
import android.graphics.Bitmap;

import com.dorratec.renderengine.bean.TextureFormat;

import config.Transform;

public interface Renderer {
    void init(Context context);

    /**
     * Here fromCamera comes between width and height, unlike in uploadFrame, so callers must match
     * this order.
     */
    int decodeFrame(byte[] data, TextureFormat fmt, int width, boolean fromCamera, int height, int rotation);

    int renderFrame(int tex, boolean fromCamera, int width, int height, float[] transform, int rotation, float textureAspect);

    int renderTexture(int tex, int width, int height, boolean fromCamera);

    void setSize(int width, int height);

    int processFrame(int textureId, int width, int height);

    int uploadFrame(byte[] data, TextureFormat format, int width, int height);

    void setOverlay(Bitmap bm);

    Transform getTransform();

    int getWidth();

    int getHeight();

    void setTransform(Transform transform);

    void setParameter(int id, float value);

    void setEnabled(boolean enabled);

    boolean isReady();

    String getDescription();

    int getStatus();

    void release();
}

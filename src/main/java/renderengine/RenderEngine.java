/*
 * Contract for a rendering engine that works on integer texture ids: it sets up with a Context,
 * reports readiness, filters, processes, uploads and reads frames, draws bitmaps, and carries
 * size, a shared ImageParams buffer, numeric parameters and a name. AbstractRenderEngine supplies
 * zero-returning defaults for much of it.
 */
package renderengine;

import android.content.Context;
import android.graphics.Bitmap;

import app.imaging.ImageParams;

import com.dorratec.renderengine.bean.TextureFormat;

/**
 * 渲染引擎
 *
 */
public interface RenderEngine {
    void init(Context context);

    boolean isReady();

    int getTextureId();

    void setSize(int width, int height);

    int applyFilter(int filterId, int oldTextureId, int textureId);

    int processFrame(int textureId, boolean flipY, int angle,
                     int viewportRatio1000, float[] viewMatrix, int camera, float fo);

    int uploadFrame(byte[] data, TextureFormat format, int width, int height);

    int readFrame(byte[] data, TextureFormat format, int textureId, boolean flipY, int width, int height);

    void drawBitmap(Bitmap bitmap);

    void release();

    void setBuffer(ImageParams buffer);

    ImageParams getBuffer();

    int createTexture(int id, int width, int height, boolean haha);

    int getWidth();

    int getHeight();

    void setActive(boolean active);

    String getName();

    void setParam(int id, float value);
}

/*
 * Draws a zebra pattern through the GPU filter keyed Zebra, giving it a threshold and a pattern
 * framebuffer built from one of three bundled images. setTransform stores the threshold,
 * quadDimension and the requested zebra type. renderFrame changes the pattern only when a new
 * non-zero type is requested, loads it lazily from assets, and returns the input texture unchanged
 * when loading fails. init must run first, because loading reads assets through the context that
 * init stores.
 */
package effects;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.util.Pair;

import com.zy.gpunodeslib.ZYFramebuffer;
import com.zy.gpunodeslib.ZYValue;

import config.Transform;
import render.engine.Renderer;

import java.io.InputStream;

public class ZebraEffect extends GpuEffect implements Renderer {
    public final String name = "ZebraEffect";

    /**
     * The type whose pattern is currently loaded. 0 means no type has been chosen yet, which
     * selects the dense image.
     */
    public int currentType = 0;
    public int zebraType = 0;
    public float thresholds = 0.5f;
    public float quadDimension = 1.0f;
    public Context context;
    public ZYFramebuffer zebraBuffer;
    public final String sparseAsset = "algorithm/red_sparse.png";
    public final String defaultAsset = "algorithm/red_default.png";
    public final String denseAsset = "algorithm/red_dense.png";

    public void release() {
        releaseBuffer();
        super.release();
    }

    public void setTransform(Transform transform) {
        this.transform = transform;
        Object thresholdsParam = transform.getParam("thresholds");
        if (thresholdsParam != null) {
            this.thresholds = ((Float) thresholdsParam).floatValue();
        }
        Object quadDimensionParam = transform.getParam("quadDimension");
        if (quadDimensionParam != null) {
            this.quadDimension = ((Float) quadDimensionParam).floatValue();
        }
        Object zebraTypeParam = transform.getParam("zebra_type");
        if (zebraTypeParam != null) {
            this.zebraType = ((Integer) zebraTypeParam).intValue();
        }
    }

    public String getDescription() {
        return "ZebraEffect (斑马线)";
    }

    public int renderFrame(int textureId, boolean fromCamera, int width, int height, float[] matrix, int mode, float textureAspect) {
        // A new non-zero zebra type drops the loaded pattern so the matching one is loaded below
        if (this.zebraType != this.currentType && this.zebraType != 0) {
            releaseBuffer();
            this.currentType = this.zebraType;
        }
        // Type 1 maps to the sparse image, 2 to the default image, and any other value, including
        // 0, to the dense one. The load does nothing while a buffer is already held.
        loadZebraBuffer(this.currentType == 1 ? "algorithm/red_sparse.png" : this.currentType == 2 ? "algorithm/red_default.png" : "algorithm/red_dense.png");
        // When the asset could not be opened or decoded, the frame is returned unchanged instead
        // of being drawn.
        if (this.zebraBuffer == null) return textureId;
        return drawToTexture(textureId, fromCamera, width, height, matrix, mode, textureAspect, "Zebra", new Pair("thresholds", ZYValue.valueWithFloat(this.thresholds)), new Pair("inputImageTexture2", ZYValue.valueWithNativeObject(this.zebraBuffer.getNativeFramebuffer())));
    }

    public void init(Context context) {
        createEnvironment();
        // The application context is kept for later asset reads instead of the caller's context.
        this.context = context.getApplicationContext();
    }

    public int getStatus() {
        return 116;
    }

    /**
     * The field is set to null after release so the next loadZebraBuffer builds a new pattern.
     */
    public final void releaseBuffer() {
        if (this.zebraBuffer != null) {
            this.zebraBuffer.release();
            this.zebraBuffer = null;
        }
    }

    /**
     * Decodes the asset to a bitmap and wraps it in a native framebuffer, only when no buffer is
     * held. The stream is closed on every path. An Exception is logged and leaves zebraBuffer
     * null; any other Throwable is rethrown after the stream is closed.
     */
    public final void loadZebraBuffer(String assetPath) {
        InputStream inputStream = null;
        try {
            if (this.zebraBuffer == null) {
                inputStream = this.context.getAssets().open(assetPath);
                this.zebraBuffer = new ZYFramebuffer(ZYFramebuffer.nativeCreateFramebufferWithBitmapExtend(BitmapFactory.decodeStream(inputStream), true));
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception unused) {
                }
            }
        } catch (Exception e) {
            Log.e(this.name, "loadZebraBuffer exception :" + e.toString());
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception unused2) {
                }
            }
        } catch (Throwable throwable) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception unused3) {
                }
            }
            throw throwable;
        }
    }
}

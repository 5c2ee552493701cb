package effects;

import android.util.Pair;

import com.zy.gpunodeslib.ZYValue;

import config.Transform;
import render.engine.Renderer;

/**
 * The threshold defaults to 0.85 until a "thresholds" Float param replaces it.
 */
public class HighlightClippingEffect extends GpuEffect implements Renderer {
    public float thresholds = 0.85f;

    /**
     * A param that is not a Float throws ClassCastException.
     */
    public void setTransform(Transform transform) {
        this.transform = transform;
        Object obj = transform.getParam("thresholds");
        if (obj != null) {
            this.thresholds = ((Float) obj).floatValue();
        }
    }

    public String getDescription() {
        return "HighlightClippingEffect (高光错切)";
    }

    public int renderFrame(int textureId, boolean z, int width, int height, float[] fArr, int mode, float f) {
        return drawToTexture(textureId, z, width, height, fArr, mode, f, "HighlightClipping", new Pair("thresholds", ZYValue.valueWithFloat(this.thresholds)));
    }

    public int getStatus() {
        return 109;
    }
}

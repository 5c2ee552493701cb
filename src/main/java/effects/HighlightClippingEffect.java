/*
 * Runs the GPU filter keyed HighlightClipping with a single float threshold. The threshold is 0.85
 * unless setTransform finds a thresholds entry in the Transform.
 */
package effects;

import android.util.Pair;

import com.zy.gpunodeslib.ZYValue;

import config.Transform;
import render.engine.Renderer;

public class HighlightClippingEffect extends GpuEffect implements Renderer {
    public float thresholds = 0.85f;

    public void setTransform(Transform transform) {
        this.transform = transform;
        Object thresholdsParam = transform.getParam("thresholds");
        if (thresholdsParam != null) {
            // The thresholds entry must be a Float; any other type throws ClassCastException, and
            // a missing entry keeps the current value.
            this.thresholds = ((Float) thresholdsParam).floatValue();
        }
    }

    public String getDescription() {
        return "HighlightClippingEffect (高光错切)";
    }

    public int renderFrame(int textureId, boolean fromCamera, int width, int height, float[] matrix, int mode, float textureAspect) {
        return drawToTexture(textureId, fromCamera, width, height, matrix, mode, textureAspect, "HighlightClipping", new Pair("thresholds", ZYValue.valueWithFloat(this.thresholds)));
    }

    public int getStatus() {
        return 109;
    }
}

/*
 * Applies the GPU filter keyed FalseColor, passing a float threshold and the asset path of a
 * colour map image as parameters. setTransform replaces the threshold from the Transform's
 * thresholds entry; otherwise 0.05 is used.
 */
package effects;

import android.util.Pair;

import com.zy.gpunodeslib.ZYValue;

import config.Transform;
import render.engine.Renderer;

public class FalseColorEffect extends GpuEffect implements Renderer {
    public float thresholds = 0.05f;

    public void setTransform(Transform transform) {
        this.transform = transform;
        Object thresholdsParam = transform.getParam("thresholds");
        if (thresholdsParam != null) {
            // A thresholds value that is not a Float throws ClassCastException, and a missing key
            // keeps the current value.
            this.thresholds = ((Float) thresholdsParam).floatValue();
        }
    }

    public String getDescription() {
        return "FalseColorThreshEffect (伪色)";
    }

    public int renderFrame(int textureId, boolean fromCamera, int width, int height, float[] matrix, int mode, float textureAspect) {
        return drawToTexture(textureId, fromCamera, width, height, matrix, mode, textureAspect, "FalseColor", new Pair("thresholds", ZYValue.valueWithFloat(this.thresholds)), new Pair("mapImageTexture", ZYValue.valueWithString("algorithm/false_color_map.png")));
    }

    public int getStatus() {
        return 111;
    }
}

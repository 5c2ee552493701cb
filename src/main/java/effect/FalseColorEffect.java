/*
 * Runs the native "FalseColor" filter with a threshold and a colour map image given as an asset
 * path; setBuffer updates the threshold from the "thresholds" key.
 */
package effect;

import android.util.Pair;

import app.imaging.ImageParams;
import com.zy.gpunodeslib.ZYValue;
import renderengine.RenderEngine;

/**
 * 伪色
 */
public class FalseColorEffect extends AlgorithmEffect implements RenderEngine {
    /**
     * Used until setBuffer finds a "thresholds" entry, which must be a Float or the cast throws.
     */
    public float threshold = 0.05f;

    @Override
    public int processFrame(int textureId, boolean flipped, int width, int height, float[] matrix, int texTarget, float size) {
        // The map path is a fixed string passed to the native side on every frame; only the
        // threshold varies.
        return drawToTexture(textureId, flipped, width, height, matrix, texTarget, size, "FalseColor",
                new Pair<String, ZYValue>("thresholds", ZYValue.valueWithFloat(threshold)),
                new Pair<String, ZYValue>("mapImageTexture", ZYValue.valueWithString("algorithm/false_color_map.png")));
    }

    @Override
    public void setBuffer(ImageParams params) {
        this.buffer = params;
        Object value = params.getValue("thresholds");
        if (value != null){
            threshold = (float)value;
        }
    }

    @Override
    public String getName() {
        return "FalseColorThreshEffect (伪色)";
    }

    @Override
    public int getTextureId() {
        return 111;
    }
}

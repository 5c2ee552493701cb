/*
 * Runs the native "HighlightClipping" filter with a single threshold that setBuffer reads from the
 * "thresholds" key.
 */
package effect;

import android.util.Pair;

import app.imaging.ImageParams;
import com.zy.gpunodeslib.ZYValue;
import renderengine.RenderEngine;

/**
 * 高光错切
 */
public class HighlightClippingEffect extends AlgorithmEffect implements RenderEngine {
    /**
     * This is the starting threshold until setBuffer supplies one; that value must arrive as a
     * Float or the cast throws.
     */
    public float threshold = 0.85f;

    @Override
    public int processFrame(int textureId, boolean flipped, int width, int height, float[] matrix, int texTarget, float size) {
        return drawToTexture(textureId, flipped, width, height, matrix, texTarget, size, "HighlightClipping",
                new Pair<String, ZYValue>("thresholds", ZYValue.valueWithFloat(threshold))
        );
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
        return "HighlightClippingEffect (高光错切)";
    }

    @Override
    public int getTextureId() {
        return 109;
    }
}

/*
 * Runs the native "FocusPeaking" filter with an edge strength and an ARGB edge colour, both
 * replaceable through setBuffer.
 */
package effect;

import android.util.Pair;

import app.imaging.ImageParams;
import com.zy.gpunodeslib.ZYValue;
import renderengine.RenderEngine;

/**
 * 对焦峰值
 */
public class FocusPeakingEffect extends AlgorithmEffect implements RenderEngine {
    public float edgeStrength = 0.5F;
    /**
     * -16776961 is 0xFF0000FF as a signed int: alpha 0xFF, red 0, green 0, blue 0xFF.
     */
    public int edgeColor = -16776961;   //默认蓝色

    @Override
    public int processFrame(int textureId, boolean flipped, int width, int height, float[] matrix, int texTarget, float size) {
        return drawToTexture(textureId, flipped, width, height, matrix, texTarget, size, "FocusPeaking",
                new Pair<String, ZYValue>("edgeStrength", ZYValue.valueWithFloat(edgeStrength)),
                new Pair<String, ZYValue>("edgeColor",ZYValue.valueWithIntColor(edgeColor))
        );
    }

    @Override
    public void setBuffer(ImageParams params) {
        this.buffer = params;
        // Missing keys keep the current values. edgeStrength must be a Float and edgeColor an
        // Integer holding a packed ARGB int.
        Object value = params.getValue("edgeStrength");
        if (value != null){
            edgeStrength = (float)value;
        }
        value = params.getValue("edgeColor");
        if (value != null){
            edgeColor = (int)value;
        }
    }

    @Override
    public String getName() {
        return "FocusPeakingEffect (峰值对焦)";
    }

    @Override
    public int getTextureId() {
        return 110;
    }
}

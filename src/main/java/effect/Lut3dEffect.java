/*
 * Runs the native "lut3d" filter with a LUT given by path and a blend intensity, set through
 * setBuffer from the "algorithm_3d_lut" and "intensity" keys.
 */
package effect;

import android.util.Pair;

import app.imaging.ImageParams;
import com.zy.gpunodeslib.ZYValue;
import renderengine.RenderEngine;

public class Lut3dEffect extends AlgorithmEffect implements RenderEngine {
    /**
     * Null until setBuffer receives "algorithm_3d_lut"; processFrame passes whatever is held as
     * the lutTexture string.
     */
    public String lutPath;
    public float intensity = 0.5f;

    @Override
    public int processFrame(int textureId, boolean flipped, int width, int height, float[] matrix, int target, float size) {
        return drawToTexture(textureId, flipped, width, height, matrix, target, size, "lut3d",
                new Pair<String, ZYValue>("lutTexture", ZYValue.valueWithString(lutPath)),
                new Pair<String, ZYValue>("intensity", ZYValue.valueWithFloat(intensity))
        );
    }

    @Override
    public void setBuffer(ImageParams params) {
        this.buffer = params;
        Object value = params.getValue("algorithm_3d_lut");
        if (value != null){
            // Must be a String; any other type fails the cast. intensity below must likewise be a
            // Float.
            lutPath = (String)value;
        }
        value = params.getValue("intensity");
        if (value != null){
            intensity = (float)value;
        }
    }

    @Override
    public String getName() {
        return "algorithm 3d lut";
    }

    @Override
    public int getTextureId() {
        return 117;
    }
}

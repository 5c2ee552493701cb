/*
 * Runs the native "SingleColor" filter with one ARGB colour that setBuffer may replace.
 */
package effect;

import android.util.Pair;

import app.imaging.ImageParams;
import com.zy.gpunodeslib.ZYValue;
import renderengine.RenderEngine;

/**
 * 单色
 */
public class SingleColorEffect extends AlgorithmEffect implements RenderEngine {
    /**
     * 0xffff0000 in ARGB has alpha and red at 0xFF and green and blue at 0. It stays opaque red
     * until setBuffer supplies an Integer "color".
     */
    public int color = 0xffff0000;

    @Override
    public int processFrame(int textureId, boolean flipped, int width, int height, float[] matrix, int texTarget, float size) {
        return drawToTexture(textureId, flipped, width, height, matrix, texTarget, size, "SingleColor",
                new Pair<String, ZYValue>("color", ZYValue.valueWithIntColor(color))
        );
    }

    @Override
    public void setBuffer(ImageParams params) {
        this.buffer = params;
        Object value = params.getValue("color");
        if (value != null){
            color = (int)value;
        }
    }

    @Override
    public String getName() {
        return "SingleColorEffect (单色)";
    }

    @Override
    public int getTextureId() {
        return 112;
    }
}

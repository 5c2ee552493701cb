/*
 * Runs the native "ChannelColor" filter with an RGBA adjustment colour and a gray adjustment taken
 * from image parameters. setBuffer stores the values, and each processFrame sends the current
 * ones.
 */
package effect;

import android.util.Pair;

import app.imaging.ImageParams;
import com.zy.gpunodeslib.ZYValue;
import renderengine.RenderEngine;

/**
 * 多通道调整算法
 */
public class ChannelColorEffect extends AlgorithmEffect implements RenderEngine {
    /**
     * Channel values lie in 0.0–1.0; each starts at 0.5 until setBuffer supplies one.
     */
    public float red = 0.5f;
    public float green = 0.5f;
    public float blue = 0.5f;
    public float alpha = 0.5f;
    public float grayAdjust = 0.0f;

    @Override
    public int processFrame(int textureId, boolean flipped, int width, int height, float[] matrix, int texTarget, float size) {
        return drawToTexture(textureId, flipped, width, height, matrix, texTarget, size, "ChannelColor",
                new Pair<String, ZYValue>("rgbaAdjustment", ZYValue.valueWithColor(red, green, blue, alpha)),
                new Pair<String, ZYValue>("grayAdjust", ZYValue.valueWithFloat(grayAdjust))

        );
    }

    @Override
    public void setBuffer(ImageParams params) {
        this.buffer = params;
        // Each key is optional, and a missing key keeps the previous value. The colour keys must
        // hold Integer objects because the cast unboxes to int; for example, 128 becomes 128/255 ≈
        // 0.502.
        Object value = params.getValue("r_color");
        if (value != null){
            red = (float)((int)value)/255f;   //将int[0,255]转换为float[0.0f~1.0f]
        }
        value = params.getValue("g_color");
        if (value != null){
            green = (float)((int)value)/255f;
        }
        value = params.getValue("b_color");
        if (value != null){
            blue = (float)((int)value)/255f;
        }
        value = params.getValue("a_color");
        if (value != null){
            alpha = (float)((int)value)/255f;
        }
        value = params.getValue("grayScale");
        if (value != null){
            // grayScale must be stored as a Float; it is used as is, with no scaling.
            grayAdjust = (float)value;
        }
    }

    @Override
    public String getName() {
        return "ChannelColorEffect (多通道调节)";
    }

    @Override
    public int getTextureId() {
        return 113;
    }
}

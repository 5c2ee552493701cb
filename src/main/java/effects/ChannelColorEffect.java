/*
 * Adjusts the red, green, blue and alpha channels plus a gray level through the GPU filter keyed
 * ChannelColor. setTransform reads the values from a Transform, and renderFrame sends the current
 * field values as filter parameters each frame.
 */
package effects;

import android.util.Pair;

import com.zy.gpunodeslib.ZYValue;

import config.Transform;
import render.engine.Renderer;

public class ChannelColorEffect extends GpuEffect implements Renderer {
    /**
     * Each channel gain defaults to 0.5 until a transform supplies a value.
     */
    public float red = 0.5f;
    public float green = 0.5f;
    public float blue = 0.5f;
    public float alpha = 0.5f;
    public float grayScale = 0.0f;

    public void setTransform(Transform transform) {
        this.transform = transform;
        Object redParam = transform.getParam("r_color");
        if (redParam != null) {
            // Integer params are divided by 255, so 255 gives 1.0 and 128 gives about 0.502. A
            // missing key keeps the previous value, and a non-Integer value throws
            // ClassCastException.
            this.red = ((float) ((Integer) redParam).intValue()) / 255.0f;
        }
        Object greenParam = transform.getParam("g_color");
        if (greenParam != null) {
            this.green = ((float) ((Integer) greenParam).intValue()) / 255.0f;
        }
        Object blueParam = transform.getParam("b_color");
        if (blueParam != null) {
            this.blue = ((float) ((Integer) blueParam).intValue()) / 255.0f;
        }
        Object alphaParam = transform.getParam("a_color");
        if (alphaParam != null) {
            this.alpha = ((float) ((Integer) alphaParam).intValue()) / 255.0f;
        }
        Object grayScaleParam = transform.getParam("grayScale");
        if (grayScaleParam != null) {
            // grayScale arrives as a Float and is passed through unscaled.
            this.grayScale = ((Float) grayScaleParam).floatValue();
        }
    }

    public String getDescription() {
        return "ChannelColorEffect (多通道调节)";
    }

    public int renderFrame(int textureId, boolean fromCamera, int width, int height, float[] matrix, int mode, float textureAspect) {
        return drawToTexture(textureId, fromCamera, width, height, matrix, mode, textureAspect, "ChannelColor", new Pair("rgbaAdjustment", ZYValue.valueWithColor(this.red, this.green, this.blue, this.alpha)), new Pair("grayAdjust", ZYValue.valueWithFloat(this.grayScale)));
    }

    public int getStatus() {
        return 113;
    }
}

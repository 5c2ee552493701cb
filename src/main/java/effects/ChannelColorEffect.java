package effects;

import android.util.Pair;

import com.zy.gpunodeslib.ZYValue;

import config.Transform;
import render.engine.Renderer;

/**
 * Per-channel RGBA adjustment plus a grayscale amount.
 */
public class ChannelColorEffect extends GpuEffect implements Renderer {
    public float red = 0.5f;
    public float green = 0.5f;
    public float blue = 0.5f;
    public float alpha = 0.5f;
    public float grayScale = 0.0f;

    /**
     * Channel params arrive as 0–255 Integers and are scaled to 0–1. For example, 128 gives 128 /
     * 255 ≈ 0.502. Missing params keep their values, which start at 0.5. grayScale must be a
     * Float.
     */
    public void setTransform(Transform transform) {
        this.transform = transform;
        Object obj = transform.getParam("r_color");
        if (obj != null) {
            this.red = ((float) ((Integer) obj).intValue()) / 255.0f;
        }
        Object obj2 = transform.getParam("g_color");
        if (obj2 != null) {
            this.green = ((float) ((Integer) obj2).intValue()) / 255.0f;
        }
        Object obj3 = transform.getParam("b_color");
        if (obj3 != null) {
            this.blue = ((float) ((Integer) obj3).intValue()) / 255.0f;
        }
        Object obj4 = transform.getParam("a_color");
        if (obj4 != null) {
            this.alpha = ((float) ((Integer) obj4).intValue()) / 255.0f;
        }
        Object obj5 = transform.getParam("grayScale");
        if (obj5 != null) {
            this.grayScale = ((Float) obj5).floatValue();
        }
    }

    public String getDescription() {
        return "ChannelColorEffect (多通道调节)";
    }

    /**
     * The four channels go to the filter as one colour value.
     */
    public int renderFrame(int textureId, boolean z, int width, int height, float[] fArr, int mode, float f) {
        return drawToTexture(textureId, z, width, height, fArr, mode, f, "ChannelColor", new Pair("rgbaAdjustment", ZYValue.valueWithColor(this.red, this.green, this.blue, this.alpha)), new Pair("grayAdjust", ZYValue.valueWithFloat(this.grayScale)));
    }

    public int getStatus() {
        return 113;
    }
}

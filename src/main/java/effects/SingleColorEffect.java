package effects;

import android.util.Pair;

import com.zy.gpunodeslib.ZYValue;

import config.Transform;
import render.engine.Renderer;

/**
 * Filter "SingleColor" with one packed colour int.
 */
public class SingleColorEffect extends GpuEffect implements Renderer {
    public int color = -65536;

    /**
     * Keeps the current colour when "color" is absent. A non-Integer value throws
     * ClassCastException.
     */
    public void setTransform(Transform transform) {
        this.transform = transform;
        Object obj = transform.getParam("color");
        if (obj != null) {
            this.color = ((Integer) obj).intValue();
        }
    }

    public String getDescription() {
        return "SingleColorEffect (单色)";
    }

    public int renderFrame(int textureId, boolean z, int width, int height, float[] fArr, int mode, float f) {
        return drawToTexture(textureId, z, width, height, fArr, mode, f, "SingleColor", new Pair("color", ZYValue.valueWithIntColor(this.color)));
    }

    public int getStatus() {
        return 112;
    }
}

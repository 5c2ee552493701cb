package effects;

import android.util.Pair;

import com.zy.gpunodeslib.ZYValue;

import config.Transform;
import render.engine.Renderer;

/**
 * The threshold defaults to 0.05 until a "thresholds" Float param replaces it.
 */
public class FalseColorEffect extends GpuEffect implements Renderer {
    public float thresholds = 0.05f;

    public void setTransform(Transform transform) {
        this.transform = transform;
        Object obj = transform.getParam("thresholds");
        if (obj != null) {
            this.thresholds = ((Float) obj).floatValue();
        }
    }

    public String getDescription() {
        return "FalseColorThreshEffect (伪色)";
    }

    public int renderFrame(int textureId, boolean z, int width, int height, float[] fArr, int mode, float f) {
        // The colour map is a fixed asset path, passed again on every frame.
        return drawToTexture(textureId, z, width, height, fArr, mode, f, "FalseColor", new Pair("thresholds", ZYValue.valueWithFloat(this.thresholds)), new Pair("mapImageTexture", ZYValue.valueWithString("algorithm/false_color_map.png")));
    }

    public int getStatus() {
        return 111;
    }
}

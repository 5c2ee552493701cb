package effects;

import android.util.Pair;

import com.zy.gpunodeslib.ZYValue;

import config.Transform;
import render.engine.Renderer;

/**
 * Edge strength and edge colour come from the transform. Missing params keep the current values.
 */
public class FocusPeakingEffect extends GpuEffect implements Renderer {
    public float edgeStrength = 0.5f;
    /**
     * Packed int colour, handed to the filter through valueWithIntColor.
     */
    public int edgeColor = -16776961;

    public void setTransform(Transform transform) {
        this.transform = transform;
        Object obj = transform.getParam("edgeStrength");
        if (obj != null) {
            this.edgeStrength = ((Float) obj).floatValue();
        }
        Object obj2 = transform.getParam("edgeColor");
        if (obj2 != null) {
            // Must be an Integer; any other type throws ClassCastException.
            this.edgeColor = ((Integer) obj2).intValue();
        }
    }

    public String getDescription() {
        return "FocusPeakingEffect (峰值对焦)";
    }

    public int renderFrame(int textureId, boolean z, int width, int height, float[] fArr, int mode, float f) {
        return drawToTexture(textureId, z, width, height, fArr, mode, f, "FocusPeaking", new Pair("edgeStrength", ZYValue.valueWithFloat(this.edgeStrength)), new Pair("edgeColor", ZYValue.valueWithIntColor(this.edgeColor)));
    }

    public int getStatus() {
        return 110;
    }
}

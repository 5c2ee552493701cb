package effects;

import android.util.Pair;

import com.zy.gpunodeslib.ZYValue;

import config.Transform;
import render.engine.Renderer;

/**
 * Applies the LUT file named in the transform, blended by intensity.
 */
public class Lut3dEffect extends GpuEffect implements Renderer {
    public String lutFile;
    public float intensity = 0.5f;

    /**
     * Missing params keep the previous values. lutFile stays null until "algorithm_3d_lut" is
     * supplied. A param of the wrong type throws ClassCastException.
     */
    public void setTransform(Transform transform) {
        this.transform = transform;
        Object obj = transform.getParam("algorithm_3d_lut");
        if (obj != null) {
            this.lutFile = (String) obj;
        }
        Object obj2 = transform.getParam("intensity");
        if (obj2 != null) {
            this.intensity = ((Float) obj2).floatValue();
        }
    }

    public String getDescription() {
        return "algorithm 3d lut";
    }

    public int renderFrame(int textureId, boolean z, int width, int height, float[] fArr, int mode, float f) {
        return drawToTexture(textureId, z, width, height, fArr, mode, f, "lut3d", new Pair("lutTexture", ZYValue.valueWithString(this.lutFile)), new Pair("intensity", ZYValue.valueWithFloat(this.intensity)));
    }

    public int getStatus() {
        return 117;
    }
}

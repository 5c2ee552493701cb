/*
 * Runs the GPU filter keyed lut3d with a lookup-table file path and a blend intensity, both taken
 * from the Transform by setTransform. Until a transform supplies the algorithm_3d_lut entry,
 * lutFile stays null, and renderFrame passes that null as the lutTexture parameter.
 */
package effects;

import android.util.Pair;

import com.zy.gpunodeslib.ZYValue;

import config.Transform;
import render.engine.Renderer;

public class Lut3dEffect extends GpuEffect implements Renderer {
    public String lutFile;
    public float intensity = 0.5f;

    public void setTransform(Transform transform) {
        this.transform = transform;
        Object lutParam = transform.getParam("algorithm_3d_lut");
        if (lutParam != null) {
            this.lutFile = (String) lutParam;
        }
        Object intensityParam = transform.getParam("intensity");
        if (intensityParam != null) {
            // intensity must arrive as a Float; the default is 0.5.
            this.intensity = ((Float) intensityParam).floatValue();
        }
    }

    public String getDescription() {
        return "algorithm 3d lut";
    }

    public int renderFrame(int textureId, boolean fromCamera, int width, int height, float[] matrix, int mode, float textureAspect) {
        return drawToTexture(textureId, fromCamera, width, height, matrix, mode, textureAspect, "lut3d", new Pair("lutTexture", ZYValue.valueWithString(this.lutFile)), new Pair("intensity", ZYValue.valueWithFloat(this.intensity)));
    }

    public int getStatus() {
        return 117;
    }
}

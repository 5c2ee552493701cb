/*
 * Runs the GPU filter keyed SingleColor with one packed int colour. The colour is replaced by the
 * Transform's color entry when setTransform finds one.
 */
package effects;

import android.util.Pair;

import com.zy.gpunodeslib.ZYValue;

import config.Transform;
import render.engine.Renderer;

public class SingleColorEffect extends GpuEffect implements Renderer {
    public int color = -65536;

    public void setTransform(Transform transform) {
        this.transform = transform;
        Object colorParam = transform.getParam("color");
        if (colorParam != null) {
            // The color entry must be an Integer; any other type throws ClassCastException, and a
            // missing entry keeps the current colour.
            this.color = ((Integer) colorParam).intValue();
        }
    }

    public String getDescription() {
        return "SingleColorEffect (单色)";
    }

    public int renderFrame(int textureId, boolean fromCamera, int width, int height, float[] matrix, int mode, float textureAspect) {
        return drawToTexture(textureId, fromCamera, width, height, matrix, mode, textureAspect, "SingleColor", new Pair("color", ZYValue.valueWithIntColor(this.color)));
    }

    public int getStatus() {
        return 112;
    }
}

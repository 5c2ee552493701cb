/*
 * Runs the GPU filter keyed FocusPeaking with an edge strength float and a packed int edge colour.
 * setTransform copies edgeStrength and edgeColor from the Transform when they are present and
 * keeps the defaults otherwise. renderFrame sends the current values each frame.
 */
package effects;

import android.util.Pair;

import com.zy.gpunodeslib.ZYValue;

import config.Transform;
import render.engine.Renderer;

public class FocusPeakingEffect extends GpuEffect implements Renderer {
    public float edgeStrength = 0.5f;
    /**
     * A packed colour int, converted for the filter by ZYValue.valueWithIntColor; a non-Integer
     * edgeColor param throws ClassCastException.
     */
    public int edgeColor = -16776961;

    public void setTransform(Transform transform) {
        this.transform = transform;
        Object edgeStrengthParam = transform.getParam("edgeStrength");
        if (edgeStrengthParam != null) {
            this.edgeStrength = ((Float) edgeStrengthParam).floatValue();
        }
        Object edgeColorParam = transform.getParam("edgeColor");
        if (edgeColorParam != null) {
            this.edgeColor = ((Integer) edgeColorParam).intValue();
        }
    }

    public String getDescription() {
        return "FocusPeakingEffect (峰值对焦)";
    }

    public int renderFrame(int textureId, boolean fromCamera, int width, int height, float[] matrix, int mode, float textureAspect) {
        return drawToTexture(textureId, fromCamera, width, height, matrix, mode, textureAspect, "FocusPeaking", new Pair("edgeStrength", ZYValue.valueWithFloat(this.edgeStrength)), new Pair("edgeColor", ZYValue.valueWithIntColor(this.edgeColor)));
    }

    public int getStatus() {
        return 110;
    }
}

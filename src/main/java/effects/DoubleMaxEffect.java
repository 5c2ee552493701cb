package effects;

import render.engine.Renderer;

/**
 * Filter "doublemax" with no parameters.
 */
public class DoubleMaxEffect extends GpuEffect implements Renderer {
    public String getDescription() {
        return "DoubleMaxEffect (光轨)";
    }

    /**
     * Only the filter key differs from DoubleMixEffect.
     */
    public int renderFrame(int textureId, boolean z, int width, int height, float[] fArr, int mode, float f) {
        return drawToTexture(textureId, z, width, height, fArr, mode, f, "doublemax");
    }

    public int getStatus() {
        return 115;
    }
}

package effects;

import render.engine.Renderer;

/**
 * Filter "doublemix" with no parameters.
 */
public class DoubleMixEffect extends GpuEffect implements Renderer {
    public String getDescription() {
        return "DoubleMixEffect (运动模糊)";
    }

    /**
     * Only the filter key differs from DoubleMaxEffect.
     */
    public int renderFrame(int textureId, boolean z, int width, int height, float[] fArr, int mode, float f) {
        return drawToTexture(textureId, z, width, height, fArr, mode, f, "doublemix");
    }

    public int getStatus() {
        return 114;
    }
}

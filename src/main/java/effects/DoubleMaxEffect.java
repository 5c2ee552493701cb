/*
 * Renders the GPU filter keyed doublemax with no extra parameters. GpuEffect.drawToTexture handles
 * the drawing, the enabled check and the viewport.
 */
package effects;

import render.engine.Renderer;

public class DoubleMaxEffect extends GpuEffect implements Renderer {
    public String getDescription() {
        return "DoubleMaxEffect (光轨)";
    }

    public int renderFrame(int textureId, boolean fromCamera, int width, int height, float[] matrix, int mode, float textureAspect) {
        return drawToTexture(textureId, fromCamera, width, height, matrix, mode, textureAspect, "doublemax");
    }

    public int getStatus() {
        return 115;
    }
}

/*
 * Renders the GPU filter keyed doublemix with no extra parameters. GpuEffect.drawToTexture handles
 * the drawing, the enabled check and the viewport.
 */
package effects;

import render.engine.Renderer;

public class DoubleMixEffect extends GpuEffect implements Renderer {
    public String getDescription() {
        return "DoubleMixEffect (运动模糊)";
    }

    public int renderFrame(int textureId, boolean fromCamera, int width, int height, float[] matrix, int mode, float textureAspect) {
        return drawToTexture(textureId, fromCamera, width, height, matrix, mode, textureAspect, "doublemix");
    }

    public int getStatus() {
        return 114;
    }
}

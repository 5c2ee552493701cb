/*
 * Runs the native "doublemix" filter through drawToTexture with no parameters; setup and release
 * come from AlgorithmEffect.
 */
package effect;

import renderengine.RenderEngine;

public class DoubleMixEffect extends AlgorithmEffect implements RenderEngine {
    @Override
    public int processFrame(int textureId, boolean flipped, int width, int height, float[] matrix, int texTarget, float size) {
        return drawToTexture(textureId, flipped, width, height, matrix, texTarget, size, "doublemix"
        );
    }

    @Override
    public String getName() {
        return "DoubleMixEffect (运动模糊)";
    }

    @Override
    public int getTextureId() {
        return 114;
    }
}

/*
 * Runs the native "doublemax" filter through drawToTexture with no parameters; setup and release
 * come from AlgorithmEffect.
 */
package effect;

import renderengine.RenderEngine;

public class DoubleMaxEffect extends AlgorithmEffect implements RenderEngine {
    @Override
    public int processFrame(int textureId, boolean flipped, int width, int height, float[] matrix, int texTarget, float size) {
        return drawToTexture(textureId, flipped, width, height, matrix, texTarget, size, "doublemax"
        );
    }

    @Override
    public String getName() {
        return "DoubleMaxEffect (光轨)";
    }

    @Override
    public int getTextureId() {
        return 115;
    }
}

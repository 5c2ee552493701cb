/*
 * Applies a lookup-table colour grade through a LutProcessor created in init. setTransform
 * forwards the Transform's type and value to the processor, and setOverlay hands it a bitmap table
 * directly. renderTexture draws only once a table is loaded. The methods that use the processor
 * check it for null, so calls made before init do nothing.
 */
package effects;

import android.content.Context;
import android.graphics.Bitmap;

import config.Transform;
import lut.LutProcessor;
import processor.Processor;
import render.engine.AbstractRenderer;
import render.engine.Renderer;

public class LutEffect extends AbstractRenderer implements Renderer {
    public LutProcessor lutProcessor;

    public void setEnabled(boolean flag) {
        this.enabled = flag;
    }

    public int processFrame(int textureId, int width, int height) {
        return renderTexture(textureId, width, height, false);
    }

    public void setOverlay(Bitmap bitmap) {
        LutProcessor lutProcessor2 = this.lutProcessor;
        if (lutProcessor2 != null) {
            lutProcessor2.setLutBitmap(bitmap);
        }
    }

    public void release() {
        Processor imageProcessor = this.lutProcessor;
        if (imageProcessor != null) {
            imageProcessor.release();
        }
    }

    /**
     * this.transform is read after the superclass call. The LUT is forwarded only when both the
     * transform and the processor are non-null, so a transform set before init does not reach the
     * processor.
     */
    public void setTransform(Transform transform) {
        super.setTransform(transform);
        Transform transform2 = this.transform;
        if (transform2 != null && this.lutProcessor != null) {
            this.lutProcessor.setLut(transform2.type, transform2.value);
        }
    }

    public boolean isReady() {
        return true;
    }

    public String getDescription() {
        return "various lut effects, include green / time / twlight / lemon / dawn / autumn / feast / black_white / light / lush / elapse";
    }

    /**
     * Returns -1 when the effect is uninitialized, disabled, or has no LUT loaded yet. In the last
     * case prepare still runs before the check.
     */
    public int renderTexture(int textureId, int width, int height, boolean flipY) {
        Processor imageProcessor = this.lutProcessor;
        if (imageProcessor == null || !this.enabled) {
            return -1;
        }
        imageProcessor.prepare(width, height, flipY);
        return !this.lutProcessor.isLutLoaded() ? -1 : this.lutProcessor.draw(textureId);
    }

    public void init(Context context) {
        this.lutProcessor = new LutProcessor(context.getResources());
        this.lutProcessor.init();
    }

    public int getStatus() {
        return 105;
    }
}

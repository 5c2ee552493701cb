/*
 * Wraps a LutProcessor built from the app resources in init. setBuffer forwards the buffer size to
 * it and drawBitmap hands it a source bitmap. createTexture returns a processed texture only while
 * the effect is switched on and the processor reports ready; applyFilter takes the same path with
 * hasHW false.
 */
package effect;

import android.content.Context;
import android.graphics.Bitmap;

import app.imaging.ImageParams;
import lut.LutProcessor;
import renderengine.AbstractRenderEngine;
import renderengine.RenderEngine;

public class VariousLutEffect extends AbstractRenderEngine implements RenderEngine {
    public LutProcessor processor;

    @Override
    public void drawBitmap(Bitmap bitmap) {
        if (processor != null){
            processor.setSourceBitmap(bitmap);
        }
    }

    @Override
    public void release() {
        if (processor != null){
            processor.release();
        }
    }

    @Override
    public void setBuffer(ImageParams params) {
        super.setBuffer(params);
        // Before init the processor is null, so a buffer set then is stored, but its size reaches
        // the processor only on a later setBuffer call.
        if (buffer != null && processor != null){
            processor.setSize(buffer.width, buffer.height);
        }
    }

    @Override
    public int createTexture(int oesTexture,int width,int height,boolean hasHW) {
        // Gated on openEffect, the flag setActive writes, not on the active field that the
        // algorithm effects check.
        if (processor != null && openEffect){
            processor.prepare(width, height, hasHW);
            // prepare runs before the readiness check; when isReady is false, the frame yields -1
            // instead of a texture.
            if (processor.isReady()){
                return processor.process(oesTexture);
            }
        }
        return -1;
    }

    @Override
    public int applyFilter(int src, int width, int height) {
        return createTexture(src, width, height, false);
    }

    @Override
    public void init(Context context) {
        processor = new LutProcessor(context.getResources());
        processor.init();
    }

    @Override
    public void setActive(boolean active) {
        openEffect = active;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public String getName() {
        return "various lut effects, include green / time / twlight / lemon / dawn / autumn / feast / black_white / light / lush / elapse";
    }

    @Override
    public int getTextureId() {
        return 105;
    }
}

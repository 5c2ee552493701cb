/*
 * Passes a texture through a BasicProcessor created in init; createTexture prepares the processor
 * for the given size and hasHW flag, then returns its output texture.
 */
package effect;

import android.content.Context;

import processor.BasicProcessor;
import renderengine.AbstractRenderEngine;
import renderengine.RenderEngine;

public class OriginalEffect extends AbstractRenderEngine implements RenderEngine {
    public BasicProcessor processor;

    @Override
    public void release() {
        if (processor != null){
            processor.release();
        }
    }

    @Override
    public int createTexture(int oesTexture,int width,int height,boolean hasHW) {
        // A non-positive texture id, or a processor not yet created by init, gives -1; unlike
        // CameraOesEffect, nothing is logged.
        if (oesTexture > 0){
            if (processor != null){
                processor.prepare(width, height, hasHW);
                return processor.process(oesTexture);
            }
        }
        return -1;
    }

    @Override
    public void init(Context context) {
        processor = new BasicProcessor();
        processor.init();
    }

    /**
     * Has no effect; this effect keeps no on/off state and always processes.
     */
    @Override
    public void setActive(boolean active) {
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public String getName() {
        return "original effect , no any effect.";
    }

    @Override
    public int getTextureId() {
        return 102;
    }
}

/*
 * Routes a texture through a ColorProcessor created in init; createTexture prepares it for the
 * frame size and hasHW flag and returns the processed texture.
 */
package effect;

import android.content.Context;

import processor.ColorProcessor;
import renderengine.AbstractRenderEngine;
import renderengine.RenderEngine;

public class ToonEffect extends AbstractRenderEngine implements RenderEngine {
    public ColorProcessor processor;

    @Override
    public void release() {
        if (processor != null){
            processor.release();
        }
    }

    @Override
    public int createTexture(int oesTexture,int width,int height,boolean hasHW) {
        // The texture id is not checked here, unlike in CameraOesEffect and OriginalEffect; only a
        // missing processor (init not run) returns -1.
        if (processor != null){
            processor.prepare(width, height, hasHW);
            return processor.process(oesTexture);
        }
        return -1;
    }

    @Override
    public void init(Context context) {
        processor = new ColorProcessor();
        processor.init();
    }

    @Override
    public void setActive(boolean active) {
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public String getName() {
        return "toon effect. https://baike.baidu.com/item/%E9%A6%99%E6%A4%BF/1177303?fr=aladdin ";
    }

    @Override
    public int getTextureId() {
        return 104;
    }
}

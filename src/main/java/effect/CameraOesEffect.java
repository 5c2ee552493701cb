/*
 * Hands a camera OES texture to an OesProcessor created in init. createTexture prepares the
 * processor for each call and returns its output texture, or -1 when the id is not positive or
 * init has not run.
 */
package effect;

import android.content.Context;

import app.util3.AppLog;
import processor.OesProcessor;
import renderengine.AbstractRenderEngine;
import renderengine.RenderEngine;

/**
 * 相机OES纹理效果
 */
public class CameraOesEffect extends AbstractRenderEngine implements RenderEngine{
    public OesProcessor processor;

    @Override
    public void release() {
        if (processor != null){
            processor.release();
        }
    }

    @Override
    public int createTexture(int oesTexture,int width,int height,boolean hasHW) {
        // A texture id of 0 or below is logged and yields -1; a positive id with no processor
        // (init not called) also yields -1.
        if (oesTexture > 0){
            if (processor != null){
                // prepare runs before every process call, so a change in frame size or hasHW
                // reaches the processor.
                processor.prepare(width, height, hasHW);
                return processor.process(oesTexture);
            }
        } else {
            AppLog.log("CameraOesEffect"+", drawToTexture , textureId:"+oesTexture);
        }
        return -1;
    }

    @Override
    public void init(Context context) {
        processor = new OesProcessor();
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
        return "original effect , no any effect.";
    }

    @Override
    public int getTextureId() {
        return 101;
    }
}

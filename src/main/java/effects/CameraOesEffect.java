/*
 * Wraps a CameraOesProcessor as a renderer. init creates and initializes the processor,
 * renderTexture sizes it with prepare and draws the given texture through it, and release frees
 * it. setEnabled is ignored and isReady always reports true, so the effect stays active once it is
 * initialized.
 */
package effects;

import android.content.Context;

import app.muxer.Logger;
import processor.CameraOesProcessor;
import processor.Processor;
import render.engine.AbstractRenderer;
import render.engine.Renderer;

public class CameraOesEffect extends AbstractRenderer implements Renderer {
    public CameraOesProcessor processor;

    public void setEnabled(boolean flag) {
    }

    public void release() {
        Processor imageProcessor = this.processor;
        if (imageProcessor != null) {
            imageProcessor.release();
        }
    }

    public boolean isReady() {
        return true;
    }

    public String getDescription() {
        return "original effect , no any effect.";
    }

    /**
     * Returns the processor's drawn texture. It returns -1 when the id is zero or negative, which
     * is logged, or when init has not run yet.
     */
    public int renderTexture(int textureId, int width, int height, boolean flipY) {
        if (textureId > 0) {
            if (this.processor != null) {
                this.processor.prepare(width, height, flipY);
                return this.processor.draw(textureId);
            }
        } else {
            Logger.log("CameraOesEffect, drawToTexture , textureId:" + textureId);
        }
        return -1;
    }

    public void init(Context context) {
        this.processor = new CameraOesProcessor();
        this.processor.init();
    }

    public int getStatus() {
        return 101;
    }
}

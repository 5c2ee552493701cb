/*
 * Passes frames through an OriginalProcessor. init creates and initializes it, renderTexture
 * prepares it for the frame size and draws the input texture, and release frees it. setEnabled
 * does nothing and isReady always returns true.
 */
package effects;

import android.content.Context;

import processor.OriginalProcessor;
import processor.Processor;
import render.engine.AbstractRenderer;
import render.engine.Renderer;

public class OriginalEffect extends AbstractRenderer implements Renderer {
    public OriginalProcessor processor;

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

    public int renderTexture(int textureId, int width, int height, boolean flipY) {
        // A non-positive texture id or an uninitialized processor returns -1 without calling the
        // processor.
        if (textureId <= 0 || this.processor == null) {
            return -1;
        }
        this.processor.prepare(width, height, flipY);
        return this.processor.draw(textureId);
    }

    public void init(Context context) {
        this.processor = new OriginalProcessor();
        this.processor.init();
    }

    public int getStatus() {
        return 102;
    }
}

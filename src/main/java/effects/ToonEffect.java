/*
 * Draws frames through a ToonProcessor that init creates and initializes. renderTexture sizes it
 * with prepare before draw, and release frees it. setEnabled does nothing and isReady always
 * returns true.
 */
package effects;

import android.content.Context;

import processor.Processor;
import processor.ToonProcessor;
import render.engine.AbstractRenderer;
import render.engine.Renderer;

public class ToonEffect extends AbstractRenderer implements Renderer {
    public ToonProcessor processor;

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
        return "toon effect. https://baike.baidu.com/item/%E9%A6%99%E6%A4%BF/1177303?fr=aladdin ";
    }

    /**
     * Unlike the other processor-backed effects here, textureId is not checked; only a missing
     * processor returns -1.
     */
    public int renderTexture(int textureId, int width, int height, boolean flipY) {
        if (this.processor == null) {
            return -1;
        }
        this.processor.prepare(width, height, flipY);
        return this.processor.draw(textureId);
    }

    public void init(Context context) {
        this.processor = new ToonProcessor();
        this.processor.init();
    }

    public int getStatus() {
        return 104;
    }
}

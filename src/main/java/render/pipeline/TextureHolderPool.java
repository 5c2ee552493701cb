/*
 * Recycles texture buffers between a producer and a consumer. The producer acquires a spare
 * holder, fills its buffer and publishes it to the ready queue; the consumer takes it with
 * consumeReady and returns it through recycle. Every public method is synchronized, so the two
 * queues and the id counter change under one lock.
 */
package render.pipeline;

import android.util.Log;

import app.util3.TextureBuffer;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class TextureHolderPool {

    /**
     * 有纹理内容的贴图缓冲区
     */
    public Queue<TextureHolder> readyQueue = new ConcurrentLinkedQueue<>();

    /**
     * 空闲的缓冲区
     */
    public Queue<TextureHolder> spareQueue = new ConcurrentLinkedQueue<>();

    public int nextId = 0;

    public synchronized void publish(TextureHolder textureHolder) {
        // Holders without a buffer are ignored and never reach the consumer.
        if (textureHolder == null || textureHolder.buffer == null) {
            return;
        }
        readyQueue.add(textureHolder);
    }

    public synchronized void recycle(TextureHolder textureHolder) {
        if (textureHolder == null) {
            return;
        }
        spareQueue.add(textureHolder);
    }

    public synchronized TextureHolder acquire() {
        TextureHolder textureHolder = null;
        while (!spareQueue.isEmpty()) {
            textureHolder = spareQueue.poll();
            if (textureHolder != null) {
                break;
            }
        }
        // With no spare left, three holders are made: one is returned and two go to the spare
        // queue. For example, the first call on an empty pool returns id 0 and leaves ids 1 and 2
        // spare. Without recycling, the fourth call then builds 3, 4 and 5.
        if (textureHolder == null) {
            TextureBuffer buffer = new TextureBuffer();
            textureHolder = new TextureHolder(nextId, buffer);
            ++nextId;
            for(int i=0;i<2;++i) {
                buffer = new TextureBuffer();
                TextureHolder textureHolder1 = new TextureHolder(nextId, buffer);
                spareQueue.add(textureHolder1);
                ++nextId;
            }
        }

        Log.i("ZL","textureHolder product : " + textureHolder.toString());
        return textureHolder;
    }

    public synchronized boolean hasReady() {
        return readyQueue.size() > 0;
    }

    /**
     * Returns the oldest ready holder, or null when none is ready.
     */
    public synchronized TextureHolder consumeReady() {
        TextureHolder textureHolder = null;
        while (!readyQueue.isEmpty()) {
            textureHolder = readyQueue.poll();
            if (textureHolder != null) {
                break;
            }
        }
        Log.e("ZL", "textureHolder consume = " + (textureHolder == null ? "null" : textureHolder.toString()));
        return textureHolder;
    }

    public static class TextureHolder {

        public final int holderId;
        public final TextureBuffer buffer;

        public TextureHolder(final int holderId, final TextureBuffer buffer) {
            this.holderId = holderId;
            this.buffer = buffer;
        }

        @Override
        public String toString() {
            return "TextureHolder{" +
                    "holderId=" + holderId +
                    '}';
        }

        public int getTextureId() {
            return buffer.getId();
        }
    }
}

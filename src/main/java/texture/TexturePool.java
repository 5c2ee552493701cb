/*
 * A pool of FrameBuffer-backed holders passed between a producer and a consumer. The producer
 * takes a holder from allocate, fills it and hands it to submitReady. The consumer takes it with
 * acquire and returns it through recycle to the free queue. allocate creates holders on demand,
 * four at a time, numbering them with textureCount. Every method is synchronized on the pool.
 */
package texture;

import android.util.Log;

import render.filter.FrameBuffer;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * FileName: TexturePool
 * Description: texture对象池工具
 */
public class TexturePool {

    public static class TextureHolder {
        public final int holderId;
        public final FrameBuffer texture;

        // id   texture在池中的位置
        public TextureHolder(int id, FrameBuffer texture) {
            this.holderId = id;
            this.texture = texture;
        }

        @Override
        public String toString() {
            return "TextureHolder{" +
                    "holderId=" + holderId +
                    '}';
        }

        public int getTextureId() {
            return texture.getTextureId();
        }
    }

    public Queue<TextureHolder> readyHolders;
    public Queue<TextureHolder> freeHolders;
    /**
     * Count of holders created so far and the next holderId; ids run from 0 in creation order.
     */
    public int textureCount = 0;

    public TexturePool() {
        readyHolders = new ConcurrentLinkedQueue<>();
        freeHolders = new ConcurrentLinkedQueue<>();

    }

    public synchronized boolean hasReadyHolder() {
        return readyHolders.size() > 0;
    }

    public synchronized TextureHolder acquire() {
        TextureHolder textureHolder = null;
        // Returns null when nothing is ready; hasReadyHolder lets callers check first.
        while (!readyHolders.isEmpty()) {
            textureHolder = readyHolders.poll();
            if (textureHolder != null) break;
        }
        Log.e("ZL", "textureHolder consume = " + (textureHolder == null ? "null" : textureHolder.toString()));
        return textureHolder;
    }

    public synchronized TextureHolder allocate() {
        TextureHolder textureHolder = null;
        while (!freeHolders.isEmpty()) {
            textureHolder = freeHolders.poll();
            if (textureHolder != null) break;
        }
        // Growth is allowed only while textureCount is at most 50; each growth adds four, so the
        // count goes 0, 4, ..., 48, 52 and at most 52 holders exist. After that, an empty free
        // queue returns null.
        if (textureHolder == null && textureCount <= 50) {
            FrameBuffer frameBuffer = new FrameBuffer();
            textureHolder = new TextureHolder(textureCount, frameBuffer);

            textureCount++;
            // Example: the first call on an empty pool returns holder 0 and queues holders 1, 2
            // and 3 as free.
            for (int i = 0; i < 3; i++) {
                FrameBuffer tempFrameBuffer = new FrameBuffer();
                TextureHolder tempTextureHolder = new TextureHolder(textureCount, tempFrameBuffer);
                freeHolders.add(tempTextureHolder);

                textureCount++;
            }
        }
        return textureHolder;
    }

    public synchronized void releaseAll() {
        // Only queued holders are released; holders out with either side are not. textureCount is
        // not reset, so later ids continue and growth stays capped by the old count.
        for (TextureHolder textureHolder : freeHolders) {
            if(textureHolder != null){
                textureHolder.texture.release();
            }
        }
        freeHolders.clear();

        for (TextureHolder textureHolder : readyHolders) {
            if(textureHolder != null){
                textureHolder.texture.release();
            }
        }
        readyHolders.clear();
    }

    // 向readyHolder列表添加一个元素
    public synchronized void submitReady(TextureHolder textureHolder) {
        // A null holder or one without a texture is dropped without being queued.
        if(textureHolder != null && textureHolder.texture != null){
            readyHolders.add(textureHolder);
        }

    }

    // 向freeHolder列表添加一个元素
    public synchronized void recycle(TextureHolder textureHolder) {
        if(textureHolder!=null){
            freeHolders.add(textureHolder);
        }
    }
}

/*
 * Recycles texture holders between a producer and a consumer. The producer takes an empty holder
 * with acquireFree, fills it and hands it over with publish. The consumer takes it with takeReady
 * and returns it with recycle. Both queues are concurrent, and each method is synchronized on the
 * pool.
 */
package app.recording;

import android.util.Log;

import common.TextureSource;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class TextureHolderPool {

    public Queue<TextureHolder> readyHolders;
    public Queue<TextureHolder> freeHolders;

    public int nextId = 0;

    public static class TextureHolder {

        public final int holderId;
        public final TextureSource texture;

        public TextureHolder(int id, TextureSource texure) {
            this.holderId = id;
            this.texture = texure;
        }

        public int getTextureId() {
            return texture.getTextureId();
        }

        @Override
        public String toString() {
            return "TextureHolder{" +
                    "holderId=" + holderId +
                    '}';
        }
    }

    public TextureHolderPool() {
        readyHolders = new ConcurrentLinkedQueue<>();
        freeHolders = new ConcurrentLinkedQueue<>();
    }

    public synchronized boolean hasReady() {
        return readyHolders.size() > 0;
    }

    /**
     * Returns null when no holder is ready.
     */
    public synchronized TextureHolder takeReady() {
        TextureHolder holder = null;
        while (!readyHolders.isEmpty()) {
            holder = readyHolders.poll();
            if (holder != null) {
                break;
            }
        }
        Log.e("ZL", "textureHolder consume = " + ((holder == null) ? "null" : holder.toString()));
        return holder;
    }

    /**
     * When no free holder is left, creates one to return plus two spares in the free queue. For
     * example, the first call with nextId 0 returns holder 0, queues holders 1 and 2, and leaves
     * nextId at 3.
     */
    public synchronized TextureHolder acquireFree() {
        TextureHolder holder = null;
        while (!freeHolders.isEmpty()) {
            holder = freeHolders.poll();
            if (holder != null) {
                break;
            }
        }

        if (holder == null) {
            TextureSource texture = new TextureSource();
            holder = new TextureHolder(nextId ++, texture);
            for (int i = 0; i < 2;++ i) {
                texture = new TextureSource();
                TextureHolder pre = new TextureHolder(nextId, texture);
                freeHolders.add(pre);
                nextId ++;
            }
        }
        Log.i("ZL","textureHolder product : " + holder.toString());
        return holder;
    }

    /**
     * Holders without a texture are not published, so takeReady only hands out holders whose
     * getTextureId can be called.
     */
    public synchronized void publish(TextureHolder holder) {
        if (holder == null || holder.texture == null) {
            return;
        }
        readyHolders.add(holder);
    }

    public synchronized void recycle(TextureHolder holder) {
        if (holder == null) {
            return;
        }
        freeHolders.add(holder);
    }

}

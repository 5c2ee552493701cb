/*
 * Reuses bitmap memory. Bitmaps handed to returnToPool sit in an LruCache capped at one eighth of
 * the maximum heap, counted in bytes, and pooledKeys mirrors the cache keys so they can be
 * scanned. Decoding first reads only the image bounds. It then obtains a mutable bitmap of that
 * size, pooled or newly created, and passes it as inBitmap so the decoder writes into existing
 * memory.
 */
package app.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.util.LruCache;

import androidx.annotation.NonNull;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class BitmapPool {

    public LruCache<String, Bitmap> cache =
            new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
                @Override
                public void entryRemoved(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
                    super.entryRemoved(evicted, key, oldValue, newValue);
                    // An evicted bitmap is recycled, so it must not be drawn after eviction. A
                    // bitmap removed to be handed out by findReusable is kept.
                    if (evicted && oldValue != null && !oldValue.isRecycled() && oldValue != newValue) {
                        oldValue.recycle();
                    }
                    // Runs on every removal, replacement or eviction, which keeps pooledKeys in
                    // step with the cache.
                    pooledKeys.remove(key);
                    Log.e("BitmapPool", "entryRemoved   evicted:" + evicted);
                }

                @Override
                public int sizeOf(String key, @NonNull Bitmap value) {
                    return value.getByteCount();
                }
            };
    public Set<String> pooledKeys = new HashSet<>();

    public Bitmap decodeBytes(byte[] data,int offset,int len) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The bounds pass fills outWidth and outHeight without allocating pixels. A non-positive
        // size means the data could not be read, so the method returns null.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, offset, len, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }

        // The decoder writes into inBitmap only when it is mutable. inPreferredConfig is left at
        // its default, ARGB_8888, so the pooled lookup asks for that config.
        options.inMutable = true;
        Bitmap reusable = obtainBitmap(options.outWidth, options.outHeight, options.inPreferredConfig);
        if (reusable != null) {
            options.inBitmap = reusable;
        }
        options.inJustDecodeBounds = false;
        try {
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, offset, len, options);
            return bitmap;
        } catch (Exception e) {
            // fall back to decoding without a reused bitmap
        }
        // An incompatible inBitmap makes the decoder throw IllegalArgumentException, so the decode
        // is repeated with a fresh allocation. A null result from the first decode is returned as
        // is.
        options.inBitmap = null;
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, offset, len, options);
        return bitmap;
    }

    public Bitmap decodeFile(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }

        options.inMutable = true;
        // Follows the same steps as decodeBytes, reading from a file path instead of a byte range.
        Bitmap reusable = obtainBitmap(options.outWidth, options.outHeight, options.inPreferredConfig);
        if (reusable != null) {
            options.inBitmap = reusable;
        }
        options.inJustDecodeBounds = false;
        try {
            Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
            return bitmap;
        } catch (Exception e) {
            // fall back to decoding without a reused bitmap
        }
        options.inBitmap = null;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        return bitmap;
    }

    public final Bitmap obtainBitmap(int width, int height, Bitmap.Config config) {
        Bitmap bitmap = findReusable(width, height, config);
        if (bitmap != null) {
            return bitmap;
        }
        return Bitmap.createBitmap(width, height, config);
    }

    /**
     * Returns the first match, not the closest fit. The match must be at least as large in both
     * dimensions, and a null config matches any config. The bitmap is removed from the cache, so
     * it is handed out once and no later eviction recycles it.
     */
    public final Bitmap findReusable(int width, int height, Bitmap.Config config) {
        Iterator<String> it = pooledKeys.iterator();
        while (it.hasNext()) {
            String key = it.next();
            Bitmap bitmap = cache.get(key);
            if (bitmap == null) {
                it.remove();
                continue;
            }
            boolean isSizeSuitable = bitmap.getWidth() >= width && bitmap.getHeight() >= height;
            boolean isConfigSuitable = config == null || bitmap.getConfig() == config;
            if (isSizeSuitable && isConfigSuitable) {
                if (!bitmap.isRecycled()) {
                    // Removing the key also drops it from pooledKeys through entryRemoved, so the
                    // loop must return right here. Calling next on the iterator afterwards would
                    // throw ConcurrentModificationException.
                    cache.remove(key);
                    return bitmap;
                }
            }
        }
        return null;
    }

    public void returnToPool(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            String key = createKey(bitmap.getWidth(), bitmap.getHeight(), bitmap.hashCode());
            pooledKeys.add(key);
            cache.put(key, bitmap);
        }
    }

    public final String createKey(int width, int height, int hashCode) {
        // Width 100, height 50 and hash 7 give 150 ^ 7 = 145, followed by the current time in
        // milliseconds. Returning the same bitmap in a later millisecond therefore yields a new
        // key.
        return String.valueOf((width + height) ^ hashCode) + System.currentTimeMillis();
    }

    public Bitmap acquireBitmap(int width, int height, Bitmap.Config config) {
        return obtainBitmap(width, height, config);
    }

    public void clearPool() {
        // evictAll reports each entry as evicted, so every pooled bitmap is recycled and
        // pooledKeys is emptied.
        cache.evictAll();
    }
}

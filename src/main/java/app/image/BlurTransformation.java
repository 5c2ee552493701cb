/*
 * Glide bitmap transformation that draws the source scaled down by sampleSize into a pooled
 * bitmap, then blurs that smaller bitmap in place with FastBlur. Radius and sampleSize together
 * define its identity for the disk cache, equals and hashCode.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * 模糊图片处理
 */

public class BlurTransformation extends BitmapTransformation {

    public static final int VERSION = 1;

    public static final String ID = "BlurTransformation." + VERSION;

    public static int DEFAULT_RADIUS = 25;
    public static  int DEFAULT_SAMPLING = 1;

    public int radius;
    public int sampleSize;

    public BlurTransformation() {
        this(DEFAULT_RADIUS, DEFAULT_SAMPLING);
    }

    public BlurTransformation(int radius) {
        this(radius, DEFAULT_SAMPLING);
    }

    public BlurTransformation(int radius, int sampleSize) {
        this.radius = radius;
        this.sampleSize = sampleSize;
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Integer division, so 1000x600 with sampleSize 4 gives 250x150. outWidth and outHeight
        // are not used.
        int scaledWidth = toTransform.getWidth() / sampleSize;
        int scaledHeight = toTransform.getHeight() / sampleSize;

        Bitmap bitmap = pool.get(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        // The canvas scale makes drawing the full-size source at 0,0 fill the smaller bitmap.
        // FILTER_BITMAP_FLAG smooths the downscale.
        canvas.scale(1 / (float) sampleSize, 1 / (float) sampleSize);

        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(toTransform, 0, 0, paint);

        // Passing true blurs the pooled bitmap in place with no extra copy. FastBlur returns null
        // when radius is below 1.
        return FastBlur.blur(bitmap, radius, true);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Radius and sampleSize are part of the key, so results with different settings get
        // separate disk cache entries.
        messageDigest.update((ID + radius + sampleSize).getBytes(com.bumptech.glide.load.Key.CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof BlurTransformation) {
            BlurTransformation other = (BlurTransformation) o;
            return other.radius == radius && other.sampleSize == sampleSize;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Objects that are equal (same radius and sampleSize) produce the same hash, matching
        // equals.
        return ID.hashCode() + radius * 1000 + sampleSize * 10;
    }

}

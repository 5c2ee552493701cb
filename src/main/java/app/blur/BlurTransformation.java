/*
 * Blurs a bitmap for image loading. It draws the source into an ARGB_8888 bitmap scaled down by
 * the sampling factor, taking that bitmap from the pool when one is available. It then blurs it
 * with RenderScript, and with a Java stack blur if RenderScript throws. The result is wrapped in a
 * resource tied to the same pool, and the disk-cache key changes with radius and sampling.
 * Constructors without a pool use Glide's pool for the context, and omitted settings use the
 * static defaults.
 */
package app.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.renderscript.RSRuntimeException;

import androidx.annotation.NonNull;

import imageload.Transformation;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.security.MessageDigest;

import app.blur.util.RenderScriptBlur;
import app.blur.util.StackBlur;

public class BlurTransformation implements Transformation<Bitmap> {

    /**
     * 默认配置
     */
    public static int DEFAULT_RADIUS = 25, DEFAULT_SAMPLING = 1;


    public Context mContext;
    /**
     * 图片缓存的类，用于复用等操作
     */
    public BitmapPool mBitmapPool;
    /**
     * 模糊半径
     */
    public int mRadius;
    /**
     * 图片的缩放倍数
     */
    public int mSampling;

    /**
     * @param context 上下文
     */
    public BlurTransformation(Context context) {
        this(context, Glide.get(context).getBitmapPool(), DEFAULT_RADIUS, DEFAULT_SAMPLING);
    }

    /**
     * 可设置图片的缓存配置
     *
     * @param context
     * @param pool
     */
    public BlurTransformation(Context context, BitmapPool pool) {
        this(context, pool, DEFAULT_RADIUS, DEFAULT_SAMPLING);
    }

    /**
     * 可设置抽象的模糊半径
     *
     * @param context
     * @param radius
     */
    public BlurTransformation(Context context, int radius) {
        this(context, Glide.get(context).getBitmapPool(), radius, DEFAULT_SAMPLING);
    }

    /**
     * 可设置抽象的模糊半径
     *
     * @param context
     * @param pool
     * @param radius
     */
    public BlurTransformation(Context context, BitmapPool pool, int radius) {
        this(context, pool, radius, DEFAULT_SAMPLING);
    }

    /**
     * 可设置抽象的模糊半径抽象的缩放倍数
     *
     * @param context
     * @param radius
     * @param sampling
     */
    public BlurTransformation(Context context, int radius, int sampling) {
        this(context, Glide.get(context).getBitmapPool(), radius, sampling);
    }

    /**
     * 可设置抽象的模糊半径，自定义图片的缓存配置
     *
     * @param context
     * @param pool
     * @param radius
     * @param sampling
     */
    public BlurTransformation(Context context, BitmapPool pool, int radius, int sampling) {
        // Only the application context is kept, so the transformation does not hold on to whatever
        // context the caller passed in.
        this.mContext = context.getApplicationContext();
        this.mBitmapPool = pool;
        this.mRadius = radius;
        this.mSampling = sampling;
    }

    /**
     * 核心方法，如何处理图片
     */
    @NonNull
    @Override
    public Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap source = resource.get();
        int width = source.getWidth();
        int height = source.getHeight();
        // Integer division, so sampling must not be zero (ArithmeticException); for example
        // 1080x1920 at sampling 4 gives 270x480, and a remainder is dropped.
        int scaledWidth = width / mSampling;
        int scaledHeight = height / mSampling;
        // A pooled bitmap of the scaled size is reused when available; the null check creates a
        // fresh one otherwise.
        Bitmap bitmap = mBitmapPool.get(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);
        // Scaling the canvas by 1/sampling lets the full-size source be drawn at 0,0 and land
        // exactly in the smaller bitmap, e.g. 1080 pixels wide into 270 at sampling 4.
        canvas.scale(1 / (float) mSampling, 1 / (float) mSampling);
        Paint paint = new Paint();
        // Bitmap filtering smooths the downscale instead of dropping pixels.
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(source, 0, 0, paint);
        // Fall back to the pure Java blur when RenderScript is unavailable
        try {
            bitmap = RenderScriptBlur.blur(mContext, bitmap, mRadius);
        } catch (RSRuntimeException ex) {
            bitmap = StackBlur.blur(bitmap, mRadius, true);
        }
        // Passing the pool lets the blurred bitmap go back into it when the resource is recycled.
        return BitmapResource.obtain(bitmap, mBitmapPool);
    }

    /**
     * Radius and sampling must be part of the key, or cached results for different settings would
     * be confused.
     */
    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key is the package name plus the radius and sampling, e.g. radius 25 and sampling 1
        // gives "<package>_25_1".
        messageDigest.update((mContext.getPackageName() + "_" + mRadius + "_" + mSampling).getBytes());
    }
}

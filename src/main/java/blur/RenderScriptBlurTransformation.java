/*
 * Glide bitmap transformation that shrinks an image by an integer sampling factor and blurs the
 * result with RenderScript, falling back to a software blur when RenderScript throws. Constructors
 * that omit values use a radius of 25, a sampling of 1 and Glide's shared bitmap pool. The disk
 * cache key combines package name, radius and sampling, so outputs made with different settings
 * are cached separately.
 */
package blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.renderscript.RSRuntimeException;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import imaging.Transformation;

import java.security.MessageDigest;

import blurutil.FastBlur;
import blurutil.RenderScriptBlur;

public class RenderScriptBlurTransformation implements Transformation<Bitmap> {

	public static int DEFAULT_RADIUS = 25;

	public static int DEFAULT_SAMPLING = 1;

	public Context context;

	public BitmapPool bitmapPool;

	public int radius;

	public int sampling;

	public RenderScriptBlurTransformation(Context context) {
		this(context, Glide.get(context).getBitmapPool(), DEFAULT_RADIUS, DEFAULT_SAMPLING);
	}

	public RenderScriptBlurTransformation(Context context, BitmapPool pool) {
		this(context, pool, DEFAULT_RADIUS, DEFAULT_SAMPLING);
	}

	public RenderScriptBlurTransformation(Context context, BitmapPool pool,
			int radius) {
		this(context, pool, radius, DEFAULT_SAMPLING);
	}

	public RenderScriptBlurTransformation(Context context, int radius) {
		this(context, Glide.get(context).getBitmapPool(), radius, DEFAULT_SAMPLING);
	}

	public RenderScriptBlurTransformation(Context context, int radius,
			int sampling) {
		this(context, Glide.get(context).getBitmapPool(), radius, sampling);
	}

	public RenderScriptBlurTransformation(Context context, BitmapPool pool,
			int radius, int sampling) {
		// The application context is kept, and it is the one passed to the blur, not the context
		// given to transform.
		this.context = context.getApplicationContext();
		this.bitmapPool = pool;
		this.radius = radius;
		this.sampling = sampling;
	}

	@NonNull
	@Override
	public Resource<Bitmap> transform(@NonNull Context context,
			@NonNull Resource<Bitmap> resource, int outWidth, int outHeight) {

		Bitmap source = resource.get();
		int width = source.getWidth();
		int height = source.getHeight();
		// Integer division: a 1080x720 source with sampling 4 gives a 270x180 bitmap. The result
		// size does not depend on outWidth or outHeight.
		int scaledWidth = width / sampling;
		int scaledHeight = height / sampling;

		// Reuses a pooled ARGB_8888 bitmap of exactly this size if one is available; otherwise a
		// new one is allocated.
		Bitmap bitmap = bitmapPool.get(scaledWidth, scaledHeight,
				Bitmap.Config.ARGB_8888);
		if (bitmap == null) {
			bitmap = Bitmap.createBitmap(scaledWidth, scaledHeight,
					Bitmap.Config.ARGB_8888);
		}

		Canvas canvas = new Canvas(bitmap);
		// Scaling the canvas by 1/sampling lets the full-size source, drawn at 0,0, fill the
		// smaller bitmap exactly. The filter flag smooths the downscale.
		canvas.scale(1 / (float) sampling, 1 / (float) sampling);
		Paint paint = new Paint();
		paint.setFlags(Paint.FILTER_BITMAP_FLAG);
		canvas.drawBitmap(source, 0, 0, paint);
		try {
			// The blur runs on the shrunk bitmap, not on the source.
			RenderScriptBlur.blur(this.context, bitmap, radius);
		} catch (RSRuntimeException e) {
			// fall back to the software blur when RenderScript fails
			bitmap = FastBlur.blur(bitmap, radius, true);
		}
		// Wrapping the bitmap with the pool lets Glide return it to the pool when the resource is
		// recycled.
		return BitmapResource.obtain(bitmap, bitmapPool);
	}

	/**
	 * Example: package com.example with radius 25 and sampling 1 hashes the bytes of
	 * "com.example_25_1".
	 */
	@Override
	public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
		// The cache key is built from the package name, radius and sampling.
		messageDigest.update((context.getPackageName() + "_" + radius + "_" + sampling)
				.getBytes());
	}

}

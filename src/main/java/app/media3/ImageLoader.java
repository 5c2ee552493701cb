/*
 * Static helpers that show an image model in an ImageView, or load it as a bitmap or a file. Most
 * methods build a new ImageOptions, set a few fields on it (resource type, cache key, size, scale
 * type, corner radius, placeholder, fade, cache skipping) and pass it, with the view and model, to
 * Images.displayWithOptions, displayWithTarget or displayWithListener. The other methods call
 * Glide directly. One of them resizes the view's height to match the loaded drawable's aspect
 * ratio, one blocks until a bitmap is ready, two decode into a BitmapTarget under a cache
 * signature, and one fetches only the source file. No state is kept between calls.
 */
package app.media3;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Size;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.dorratec.image.Images;
import com.dorratec.image.Images.ImageOptions;

import java.io.File;
import java.util.concurrent.ExecutionException;

import app.image.Target2;
import target.BitmapTarget;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;

public class ImageLoader {
    /**
     * Decodes as a bitmap, center-cropped, and uses the caller's cacheKey as the options key, so a
     * model shown under a new key is not served from an entry stored under an older key.
     */
    public static <T> void displayWithKey(ImageView view, T object, String cacheKey) {
        ImageOptions options = new ImageOptions();
        options.resourceType = Images.ResourceType.BITMAP;
        options.cacheKey = cacheKey;
        options.scaleType = Images.ScaleType.CENTER_CROP;
        Images.displayWithOptions(view, object, options);
    }

    /**
     * Same bitmap and key setup, plus a fixed decode size of width by height; no scale type is
     * set, so whatever ImageOptions holds by default applies.
     */
    public static void displayBitmapSized(Object object, ImageView view, int width, int height, String cacheKey) {
        ImageOptions options = new ImageOptions();
        options.resourceType = Images.ResourceType.BITMAP;
        options.cacheKey = cacheKey;
        options.size = new Size(width, height);
        Images.displayWithOptions(view, object, options);
    }

    /**
     * Combines bitmap decoding, cache key, fixed size, center crop, rounded corners of
     * borderRadius and a placeholder; the placeholder goes through placeholder(), not a field.
     */
    public static void displayCroppedWithOptions(Object object, @DrawableRes int placeHolder, ImageView view, int borderRadius, int width, int height, String cacheKey) {
        ImageOptions options = new ImageOptions();
        options.resourceType = Images.ResourceType.BITMAP;
        options.cacheKey = cacheKey;
        options.size = new Size(width, height);
        options.scaleType = Images.ScaleType.CENTER_CROP;
        options.cornerRadius = borderRadius;
        options.placeholder(placeHolder);
        Images.displayWithOptions(view, object, options);
    }

    /**
     * Both the memory and the disk cache are skipped, so each call fetches and decodes the source
     * again, then fades it in over the placeholder.
     */
    public static <T> void displayNoCacheFade(ImageView imageView, T object, @DrawableRes int placeHolder) {
        ImageOptions options = new ImageOptions();
        options.placeholder(placeHolder);
        options.fade = true;
        options.skipMemoryCache = true;
        options.skipDiskCache = true;
        Images.displayWithOptions(imageView, object, options);
    }

    public static <T> void displayTimestampKey(ImageView view, T object) {
        // The key is the current time in milliseconds, so calls made in different milliseconds get
        // different keys and never reuse each other's cached entry; two calls in the same
        // millisecond share a key.
        final String cacheKey = String.valueOf(System.currentTimeMillis());
        ImageOptions options = new ImageOptions();
        options.cacheKey = cacheKey;
        options.scaleType = Images.ScaleType.CENTER_CROP;
        options.fade = true;
        Images.displayWithOptions(view, object, options);
    }

    /**
     * Goes to Glide directly, with the placeholder also used as the error drawable, and then sizes
     * the view's height to the image from the listener below.
     */
    public static <T> void displayFitWidthScaledHeight(final ImageView imageView, T source, @DrawableRes int placeHolder) {
        Glide.with(imageView.getContext())
                .load(source)
                .placeholder(placeHolder)
                .error(placeHolder)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // On failure the view's height falls back to its minimum height; returning
                        // false lets Glide still put the error drawable into the view.
                        if (imageView != null) {
                            int height = imageView.getMinimumHeight();
                            ViewGroup.LayoutParams lp = imageView.getLayoutParams();
                            lp.height = height;
                            imageView.setLayoutParams(lp);
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (imageView != null) {
                            // FIT_XY stretches the drawable to exactly the width and the computed
                            // height set below, so no cropping or letterboxing remains.
                            if (imageView.getScaleType() != ImageView.ScaleType.FIT_XY) {
                                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                            }

                            ViewGroup.LayoutParams lp = imageView.getLayoutParams();
                            // Scale is the content width divided by the intrinsic width. For
                            // example, a 1000 px view with 20 px side padding and a 480 px wide
                            // image gives 960 / 480 = 2.0, so a 300 px tall image becomes 600 px
                            // plus the top and bottom padding. The view must already be laid out,
                            // because getWidth() is 0 before that.
                            float scaledPercentage = (float) (imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight()) / (float) drawable.getIntrinsicWidth();
                            int newHeight = Math.round(drawable.getIntrinsicHeight() * scaledPercentage);
                            lp.height = newHeight + imageView.getPaddingTop() + imageView.getPaddingBottom();
                            imageView.setLayoutParams(lp);
                        }

                        // Returning false leaves Glide to set the drawable into the view itself.
                        return false;
                    }
                }).into(imageView);
    }

    /**
     * No options at all; Images.display chooses every setting.
     */
    public static <T> void displayDefault(ImageView view, T object) {
        Images.display(view, object);
    }

    public static <T> void displayCenterCrop(ImageView view, T object) {
        ImageOptions options = new ImageOptions();
        options.scaleType = Images.ScaleType.CENTER_CROP;
        Images.displayWithOptions(view, object, options);
    }

    public static <T> void displayCenterCropPlaceholder(ImageView view, T object, @DrawableRes int placeHolder) {
        ImageOptions options = new ImageOptions();
        options.placeholder(placeHolder);
        options.scaleType = Images.ScaleType.CENTER_CROP;
        Images.displayWithOptions(view, object, options);
    }

    /**
     * Integer.MIN_VALUE in both dimensions is the value Glide uses for Target.SIZE_ORIGINAL,
     * asking for the image at its own pixel size.
     */
    public static <T> void displayOriginalSize(ImageView view, T object) {
        ImageOptions options = new ImageOptions();
        options.size = new Size(Integer.MIN_VALUE, Integer.MIN_VALUE);
        options.scaleType = Images.ScaleType.CENTER_CROP;
        Images.displayWithOptions(view, object, options);
    }

    public static <T> void displaySized(ImageView view, Size size, T object) {
        ImageOptions options = new ImageOptions();
        // A new Size is built from the argument's width and height, and fade is turned on.
        options.size = new Size(size.getWidth(), size.getHeight());
        options.fade = true;
        Images.displayWithOptions(view, object, options);
    }

    public static <T> void displayFadeCenterCropPlaceholder(ImageView view, T object, @DrawableRes int placeHolder) {
        ImageOptions options = new ImageOptions();
        options.placeholder(placeHolder);
        options.fade = true;
        options.scaleType = Images.ScaleType.CENTER_CROP;
        Images.displayWithOptions(view, object, options);
    }

    public static <T> void displayFade(ImageView view, T object) {
        ImageOptions options = new ImageOptions();
        options.fade = true;
        Images.displayWithOptions(view, object, options);
    }

    public static <T> void displayFitCenter(ImageView view, T object) {
        ImageOptions options = new ImageOptions();
        options.scaleType = Images.ScaleType.FIT_CENTER;
        options.fade = true;
        Images.displayWithOptions(view, object, options);
    }

    /**
     * Only the memory cache is skipped here; the disk cache is still used, unlike
     * displayNoCacheCenterCrop.
     */
    public static <T> void displayFadeCenterCrop(ImageView view, T object, @DrawableRes int placeHolder) {
        ImageOptions options = new ImageOptions();
        options.scaleType = Images.ScaleType.CENTER_CROP;
        options.placeholder(placeHolder);
        options.skipMemoryCache = true;
        options.fade = true;
        Images.displayWithOptions(view, object, options);
    }

    /**
     * Combines skipping the memory cache with cache strategy NONE, so neither cache holds this
     * result.
     */
    public static <T> void displayNoCacheCenterCrop(ImageView view, T object, @DrawableRes int placeHolder) {
        ImageOptions options = new ImageOptions();
        options.scaleType = Images.ScaleType.CENTER_CROP;
        options.placeholder(placeHolder);
        options.skipMemoryCache = true;
        options.cacheStrategy = Images.CacheStrategy.NONE;
        Images.displayWithOptions(view, object, options);
    }


    /**
     * The size argument becomes the corner radius, not a target size; the decoded bitmap goes to
     * the given SimpleTarget instead of straight into the view.
     */
    public static <T> void displayTransformedSized(ImageView view, T object, int size, @DrawableRes int placeHolder, SimpleTarget<Bitmap> transformation) {
        ImageOptions options = new ImageOptions();
        options.resourceType = Images.ResourceType.BITMAP;
        options.placeholder(placeHolder);
        options.cornerRadius = size;
        Images.displayWithTarget(view, object, options, transformation);
    }

    /**
     * The Target2 listener receives the result through Images.displayWithListener; the memory
     * cache is skipped, so each call decodes afresh.
     */
    public static <T> void displayBitmapWithListener(ImageView view, T object, @DrawableRes int placeHolder, Target2<Bitmap> listener) {
        ImageOptions options = new ImageOptions();
        options.resourceType = Images.ResourceType.BITMAP;
        options.scaleType = Images.ScaleType.CENTER_CROP;
        options.skipMemoryCache = true;
        options.placeholder(placeHolder);
        Images.displayWithListener(view, object, options, listener);
    }

    public static <T> void displayBitmapWithTransform(ImageView view, T object, @DrawableRes int placeHolder, SimpleTarget<Bitmap> transformation) {
        ImageOptions options = new ImageOptions();
        options.resourceType = Images.ResourceType.BITMAP;
        options.scaleType = Images.ScaleType.CENTER_CROP;
        options.placeholder(placeHolder);
        options.skipMemoryCache = true;
        Images.displayWithTarget(view, object, options, transformation);
    }
    /**
     * Blocks the calling thread on get() until the bitmap is decoded at width by height; Glide's
     * future refuses to wait on the main thread. The ObjectKey signature makes cacheKey part of
     * the cache identity, and failures surface as ExecutionException.
     */
    public static Bitmap loadBitmap(Context context, Object object, String cacheKey, int width, int height) throws ExecutionException, InterruptedException {
        return Glide.with(context)
                .asBitmap()
                .load(object)
                .signature(new ObjectKey(cacheKey))
                .submit(width, height)
                .get();
    }

    /**
     * override() fixes the decode size, and the result is delivered asynchronously to the
     * BitmapTarget, keyed by the cacheKey signature.
     */
    public static void loadIntoTargetWithSize(Context context, Object object, BitmapTarget target, int width, int height, String cacheKey) {
        Glide.with(context)
                .asBitmap()
                .load(object)
                .signature(new ObjectKey(cacheKey))
                .override(width, height)
                .into(target);
    }

    /**
     * Same as loadIntoTargetWithSize, but with separate drawables shown while loading and after a
     * failure.
     */
    public static void loadIntoTargetWithPlaceholders(Context context, Object object, @DrawableRes int placeHolder, @DrawableRes int placeError, BitmapTarget target, int width, int height, String cacheKey) {
        Glide.with(context)
                .asBitmap()
                .signature(new ObjectKey(cacheKey))
                .load(object)
                .override(width, height)
                .placeholder(placeHolder)
                .error(placeError)
                .into(target);
    }

    /**
     * downloadOnly() hands the source file to the CustomTarget<File> without decoding it into an
     * image.
     */
    public static <T> void downloadOnly(Context context, T object, final CustomTarget<File> downloadTask) {
        Glide.with(context)
                .downloadOnly()
                .load(object)
                .into(downloadTask);
    }

}

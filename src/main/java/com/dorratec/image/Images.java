/*
 * Each view load builds an ImageOptions, turns it into Glide RequestOptions through
 * toRequestOptions, wraps that in a bitmap or drawable request with an optional cross-fade, and
 * sends the request into the view or a target. The many short forms only fill in an ImageOptions
 * (centre crop, a size, a corner radius or circle crop, a placeholder) and end in
 * displayWithOptions. The Context-based loaders at the end skip ImageOptions and build plain Glide
 * requests that are not tied to any view.
 */
package com.dorratec.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Size;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import app.image.BlurTransformation;
import app.image.ResourceCallback;
import app.image.Target2;

/**
 * Loads pictures (urls, files, uris, bitmaps, resources) into image views with Glide: a
 * placeholder while loading, optional rounded corners, a fixed size, a cache key or cross-fade.
 */
public final class Images {

    public enum ResourceType {
        DRAWABLE, BITMAP
    }

    public enum ScaleType {
        NONE, CENTER_CROP, FIT_CENTER, CIRCLE_CROP
    }

    public enum CacheStrategy {
        AUTOMATIC, ALL, NONE, DATA, RESOURCE
    }

    /**
     * How one picture is loaded. The defaults load a drawable with no placeholder, no scaling of
     * its own and the automatic cache strategy.
     */
    public static class ImageOptions {
        public ResourceType resourceType = ResourceType.DRAWABLE;
        public ScaleType scaleType = ScaleType.NONE;
        public CacheStrategy cacheStrategy = CacheStrategy.AUTOMATIC;
        /**
         * Becomes the request's signature, so the same source under a new key is fetched again
         * instead of being taken from the caches.
         */
        @Nullable
        public String cacheKey;
        /** Size to decode to; null takes the view's size. */
        @Nullable
        public Size size;
        /** Corner radius in pixels; 0 means square corners. */
        public int cornerRadius;
        /**
         * 0 means none; this is also used as the error image, and it is ignored when
         * placeholderDrawable is set.
         */
        @DrawableRes
        public int placeholderId;
        @Nullable
        public Drawable placeholderDrawable;
        /**
         * 0 means none; when set, it replaces the error image taken from either placeholder.
         */
        @DrawableRes
        public int errorId;
        /**
         * Cross-fades the new image in, using the transition type that matches the request's
         * resource type.
         */
        public boolean fade;
        /**
         * Skips Glide's memory cache for this load only; the disk cache is controlled separately.
         */
        public boolean skipMemoryCache;
        /**
         * When true, the disk cache strategy is NONE, whatever cacheStrategy says.
         */
        public boolean skipDiskCache;
        /**
         * Adds the blur step between scaling and corner rounding.
         */
        public boolean applyBlurEffect;

        /**
         * These setters return this for chaining, as in new
         * ImageOptions().placeholder(p).error(e).
         */
        public ImageOptions placeholder(@DrawableRes int placeholderId) {
            this.placeholderId = placeholderId;
            return this;
        }

        public ImageOptions setPlaceholder(@Nullable Drawable placeholder) {
            this.placeholderDrawable = placeholder;
            return this;
        }

        public ImageOptions error(@DrawableRes int errorId) {
            this.errorId = errorId;
            return this;
        }
    }

    private Images() {
    }

    // ---- request building ----

    static RequestOptions toRequestOptions(ImageOptions options) {
        RequestOptions requestOptions = new RequestOptions();
        // The drawable wins over the resource id, and whichever one is chosen also becomes the
        // error image.
        if (options.placeholderDrawable != null) {
            requestOptions = requestOptions.placeholder(options.placeholderDrawable).error(options.placeholderDrawable);
        } else if (options.placeholderId != 0) {
            requestOptions = requestOptions.placeholder(options.placeholderId).error(options.placeholderId);
        }
        // Applied after the placeholder block, so an explicit error image takes precedence.
        if (options.errorId != 0) {
            requestOptions = requestOptions.error(options.errorId);
        }
        if (options.size != null) {
            requestOptions = requestOptions.override(options.size.getWidth(), options.size.getHeight());
        }
        if (options.cacheKey != null) {
            requestOptions = requestOptions.signature(new ObjectKey(options.cacheKey));
        }
        requestOptions = requestOptions.skipMemoryCache(options.skipMemoryCache);
        // For example, cacheStrategy ALL with skipDiskCache true still gives NONE.
        DiskCacheStrategy diskCacheStrategy = options.skipDiskCache ? DiskCacheStrategy.NONE : toDiskCacheStrategy(options.cacheStrategy);
        requestOptions = requestOptions.diskCacheStrategy(diskCacheStrategy);

        // Order matters: scaling comes first, then blur, then rounding, so the corners are cut on
        // the final cropped and blurred bitmap.
        List<Transformation<Bitmap>> transformations = new ArrayList<>();
        switch (options.scaleType) {
            case CENTER_CROP:
                transformations.add(new CenterCrop());
                break;
            case FIT_CENTER:
                transformations.add(new FitCenter());
                break;
            case CIRCLE_CROP:
                transformations.add(new CircleCrop());
                break;
            default:
                break;
        }
        if (options.applyBlurEffect) {
            transformations.add(new BlurTransformation());
        }
        if (options.cornerRadius > 0) {
            transformations.add(new RoundedCorners(options.cornerRadius));
        }
        // A single transformation is passed alone, and several are passed as an array so that they
        // apply in list order; with none, no transform is set.
        if (transformations.size() == 1) {
            requestOptions = requestOptions.transform(transformations.get(0));
        } else if (transformations.size() > 1) {
            @SuppressWarnings("unchecked")
            Transformation<Bitmap>[] array = transformations.toArray(new Transformation[0]);
            requestOptions = requestOptions.transform(array);
        }
        return requestOptions;
    }

    static DiskCacheStrategy toDiskCacheStrategy(CacheStrategy cacheStrategy) {
        // A null strategy is treated like AUTOMATIC, the default.
        if (cacheStrategy == null) {
            return DiskCacheStrategy.AUTOMATIC;
        }
        switch (cacheStrategy) {
            case ALL:
                return DiskCacheStrategy.ALL;
            case NONE:
                return DiskCacheStrategy.NONE;
            case DATA:
                return DiskCacheStrategy.DATA;
            case RESOURCE:
                return DiskCacheStrategy.RESOURCE;
            default:
                return DiskCacheStrategy.AUTOMATIC;
        }
    }

    /**
     * Bitmap and drawable requests need their own cross-fade types, so there are two builders that
     * share toRequestOptions.
     */
    static RequestBuilder<Bitmap> bitmapRequest(RequestManager manager, Object source, ImageOptions options) {
        RequestBuilder<Bitmap> builder = manager.asBitmap().load(source).apply(toRequestOptions(options));
        if (options.fade) {
            builder = builder.transition(BitmapTransitionOptions.withCrossFade());
        }
        return builder;
    }

    static RequestBuilder<Drawable> drawableRequest(RequestManager manager, Object source, ImageOptions options) {
        RequestBuilder<Drawable> builder = manager.asDrawable().load(source).apply(toRequestOptions(options));
        if (options.fade) {
            builder = builder.transition(DrawableTransitionOptions.withCrossFade());
        }
        return builder;
    }

    // ---- option based loads ----

    public static <T> void display(ImageView view, T source) {
        displayWithOptions(view, source, new ImageOptions());
    }

    public static void displayWithOptions(ImageView view, Object source, ImageOptions options) {
        // A null view is ignored; otherwise resourceType decides whether Glide decodes a Bitmap or
        // a Drawable before setting it on the view.
        if (view == null) {
            return;
        }
        // Glide.with(view) ties the request to the lifecycle of the view's fragment or activity.
        RequestManager manager = Glide.with(view);
        if (options.resourceType == ResourceType.BITMAP) {
            bitmapRequest(manager, source, options).into(view);
        } else {
            drawableRequest(manager, source, options).into(view);
        }
    }

    /**
     * Decodes a bitmap and hands it to target instead of setting it on the view; the view only
     * gives the lifecycle of the request.
     */
    public static void displayWithTarget(ImageView view, Object source, ImageOptions options, SimpleTarget<Bitmap> target) {
        // Always decodes a bitmap, whatever resourceType says, and leaves the view's image
        // unchanged.
        bitmapRequest(Glide.with(view), source, options).into(target);
    }

    /**
     * Decodes a bitmap for listener; the listener keeps the request so that it can clear it.
     */
    public static void displayWithListener(ImageView view, Object source, ImageOptions options, final Target2<Bitmap> listener) {
        // Adapts Glide's target callbacks to Target2 and drops the transition.
        CustomTarget<Bitmap> target = new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                listener.onResourceReady(resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                listener.onLoadCleared();
            }
        };
        bitmapRequest(Glide.with(view), source, options).into(target);
        // Read after into(), which attaches the request to the target, so the listener receives
        // the running request.
        listener.setRequest(target.getRequest());
    }

    /**
     * Loads into the view and reports the end of the load to callback (null for none).
     */
    public static void load(ImageView view, Object source, ImageOptions options, @Nullable final ResourceCallback callback) {
        // Unlike displayWithOptions, this always builds a drawable request, so resourceType has no
        // effect here.
        if (view == null) {
            return;
        }
        drawableRequest(Glide.with(view), source, options)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, @NonNull Target<Drawable> target, boolean isFirstResource) {
                        if (callback != null) {
                            callback.onFailure();
                        }
                        // Returning false lets Glide go on to show the error image in the view;
                        // the callback only observes the failure.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(@NonNull Drawable resource, @NonNull Object model, Target<Drawable> target, @NonNull DataSource dataSource, boolean isFirstResource) {
                        if (callback != null) {
                            callback.onSuccess();
                        }
                        // Returning false here too means Glide still sets the drawable on the view
                        // after the callback.
                        return false;
                    }
                })
                .into(view);
    }

    // ---- short forms ----

    /**
     * Loads the source cropped to the view, with placeholder shown while loading and on failure.
     */
    public static void load(ImageView view, Object source, @DrawableRes int placeholder) {
        ImageOptions options = new ImageOptions();
        options.scaleType = ScaleType.CENTER_CROP;
        options.placeholder(placeholder);
        displayWithOptions(view, source, options);
    }

    /**
     * The int is a placeholder drawable when it is a resource id, else a corner radius in pixels
     * (resource ids always carry a package byte).
     */
    public static void loadImage(ImageView view, Object source, int placeholderOrRadius) {
        // The unsigned shift keeps only the top byte: 0x7f080012 gives 0x7f and is used as a
        // placeholder, while 24 gives 0 and becomes a 24px radius; 0 also lands here, giving
        // square corners and no placeholder.
        if ((placeholderOrRadius >>> 24) == 0) {
            loadRoundedCorner(view, source, placeholderOrRadius);
        } else {
            load(view, source, placeholderOrRadius);
        }
    }

    /** Loads at the given size, cropped, with a placeholder. */
    public static void load(ImageView view, Size size, Object source, @DrawableRes int placeholder) {
        // size overrides the decode size, so Size(200, 200) decodes to 200x200 before the centre
        // crop.
        ImageOptions options = new ImageOptions();
        options.scaleType = ScaleType.CENTER_CROP;
        options.size = size;
        options.placeholder(placeholder);
        displayWithOptions(view, source, options);
    }

    /**
     * Another name for the sized load above.
     */
    public static void loadImage(ImageView view, Size size, Object source, @DrawableRes int placeholder) {
        load(view, size, source, placeholder);
    }

    public static void loadResized(ImageView view, Size size, Object source, @DrawableRes int placeholder) {
        load(view, size, source, placeholder);
    }

    /** Loads cropped with rounded corners (radius in pixels) and a placeholder. */
    public static void load(ImageView view, Object source, int radius, @DrawableRes int placeholder) {
        // A radius of 0 skips RoundedCorners and leaves a plain centre crop.
        ImageOptions options = new ImageOptions();
        options.scaleType = ScaleType.CENTER_CROP;
        options.cornerRadius = radius;
        options.placeholder(placeholder);
        displayWithOptions(view, source, options);
    }

    /**
     * This and the following loadRound and loadRounded variants all route to load(view, source,
     * radius, placeholder).
     */
    public static void loadRounded(ImageView view, Object source, int radius, @DrawableRes int placeholder) {
        load(view, source, radius, placeholder);
    }

    public static void loadRoundedImage(ImageView view, Object source, int radius, @DrawableRes int placeholder) {
        load(view, source, radius, placeholder);
    }

    public static void loadRoundImage(ImageView view, Object source, int radius, @DrawableRes int placeholder) {
        load(view, source, radius, placeholder);
    }

    public static void loadRoundCorner(ImageView view, Object source, int radius, @DrawableRes int placeholder) {
        load(view, source, radius, placeholder);
    }

    public static void loadRoundedCorner(ImageView view, Object source, int radius, @DrawableRes int placeholder) {
        load(view, source, radius, placeholder);
    }

    public static void loadRoundedPath(ImageView view, String path, int radius, @DrawableRes int placeholder) {
        load(view, path, radius, placeholder);
    }

    public static void loadRoundedUri(ImageView view, Object uri, int radius, @DrawableRes int placeholder) {
        load(view, uri, radius, placeholder);
    }

    /** Rounded corners without a placeholder. */
    public static void loadRoundedCorner(ImageView view, Object source, int radius) {
        // No placeholder or error image is set, so none is shown while loading or after a failure.
        ImageOptions options = new ImageOptions();
        options.scaleType = ScaleType.CENTER_CROP;
        options.cornerRadius = radius;
        displayWithOptions(view, source, options);
    }

    /** A round avatar; placeholder stands while loading and when there is none. */
    public static void loadAvatar(ImageView view, Object source, @DrawableRes int placeholder) {
        // The placeholder here also serves as the error image, as set by toRequestOptions.
        ImageOptions options = new ImageOptions();
        options.scaleType = ScaleType.CIRCLE_CROP;
        options.placeholder(placeholder);
        displayWithOptions(view, source, options);
    }

    /**
     * Decodes the picture at its own size. It blocks, so it is called off the main thread.
     */
    public static Bitmap loadBitmap(Context context, Object source) throws ExecutionException, InterruptedException {
        // With no size given, submit() decodes at the original size; get() waits for the result,
        // and a failed load surfaces as ExecutionException.
        return Glide.with(context).asBitmap().load(source).submit().get();
    }

    /**
     * Downloads the source into Glide's disk cache and hands the cached file to the target.
     */
    public static void loadFile(Context context, Object source, CustomTarget<java.io.File> target) {
        // downloadOnly fetches the data without decoding it, and the target gets the file that
        // Glide keeps on disk.
        Glide.with(context).downloadOnly().load(source).into(target);
    }

    /** Decodes the picture and hands the bitmap to the target (e.g. a notification's large icon). */
    public static void loadBitmap(Context context, Object source, CustomTarget<Bitmap> target) {
        // The request is scoped to the context rather than to a view, and no ImageOptions setting
        // applies here.
        Glide.with(context).asBitmap().load(source).into(target);
    }

    /** As loadBitmap, cropped to a circle (avatars). */
    public static void loadCircleBitmap(Context context, Object source, CustomTarget<Bitmap> target) {
        // Same as loadBitmap, with Glide's circle crop added.
        Glide.with(context).asBitmap().load(source).circleCrop().into(target);
    }

    public static void clearMemory(Context context) {
        // A null context is ignored; Glide requires clearMemory to be called on the main thread.
        if (context != null) {
            Glide.get(context).clearMemory();
        }
    }
}

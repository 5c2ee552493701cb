package app.muxer;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Size;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import java.io.File;

import target.BitmapTarget;

import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

import baseview.BaseFrameView;

/**
 * Loads pictures (a URL, a file path, a Uri or a drawable resource id) into views and targets with
 * Glide. The placeholder shows while loading and stays when the load fails.
 */
public final class ImageLoader {
    private ImageLoader() {
    }

    public static void load(ImageView view, Object model) {
        Glide.with(view).load(model).into(view);
    }

    /**
     * Loads the picture cached under the given key as well as its address, so a picture that
     * changes at the same address (e.g. a camera file's thumbnail, keyed by its date and size) is
     * loaded again.
     */
    public static void load(ImageView view, Object model, String cacheKey) {
        Glide.with(view).load(model).signature(new com.bumptech.glide.signature.ObjectKey(String.valueOf(cacheKey))).into(view);
    }

    public static void load(ImageView view, Object model, @DrawableRes int placeholder) {
        Glide.with(view).load(model).placeholder(placeholder).error(placeholder).into(view);
    }

    /** Loads the picture as a bitmap for the target instead of the view; the view only scopes the load. */
    public static void load(ImageView view, Object model, @DrawableRes int placeholder, BitmapTarget<Bitmap> target) {
        Glide.with(view).asBitmap().load(model).placeholder(placeholder).error(placeholder).into(target);
    }

    public static void loadImage(ImageView view, Object model) {
        load(view, model);
    }

    public static void loadImage(ImageView view, Object model, @DrawableRes int placeholder) {
        load(view, model, placeholder);
    }

    /** Loads the picture scaled to the size. */
    public static void loadImage(ImageView view, Size size, Object model) {
        Glide.with(view).load(model).override(size.getWidth(), size.getHeight()).into(view);
    }

    public static void loadWithPlaceholder(ImageView view, Object model, @DrawableRes int placeholder) {
        load(view, model, placeholder);
    }

    /** An avatar: cut to a circle. */
    public static void loadAvatar(ImageView view, Object model, @DrawableRes int placeholder) {
        Glide.with(view).load(model).placeholder(placeholder).error(placeholder).circleCrop().into(view);
    }

    public static void loadResource(ImageView view, @DrawableRes int resourceId) {
        Glide.with(view).load(resourceId).into(view);
    }

    /** Downloads the picture to Glide's cache and hands the target the file. */
    public static void loadTarget(Context context, Object model, Target<File> target) {
        Glide.with(context).downloadOnly().load(model).into(target);
    }

    /** The video's frame at timeUs (microseconds), scaled to the size, into the image view. */
    public static void loadImage(ImageView view, Uri videoUri, long timeUs, Size size) {
        Glide.with(view).load(videoUri).apply(RequestOptions.frameOf(timeUs))
                .override(size.getWidth(), size.getHeight()).into(view);
    }

    public static void loadFrame(ImageView view, Uri videoUri, long timeUs, Size size) {
        loadImage(view, videoUri, timeUs, size);
    }

    public static void loadIntoImage(ImageView view, Uri videoUri, long timeUs, Size size) {
        loadImage(view, videoUri, timeUs, size);
    }

    /** The video's frame at timeUs (microseconds), scaled to the size, handed to the frame view. */
    public static void loadFrame(BaseFrameView view, Uri videoUri, long timeUs, Size size) {
        Glide.with(view).load(videoUri).apply(RequestOptions.frameOf(timeUs))
                .override(size.getWidth(), size.getHeight())
                .into(new CustomViewTarget<BaseFrameView, Drawable>(view) {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        getView().setFrameDrawable(resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        getView().setFrameDrawable(null);
                    }

                    @Override
                    protected void onResourceCleared(@Nullable Drawable placeholder) {
                        getView().setFrameDrawable(null);
                    }
                });
    }

    public static void loadIntoThumbnail(BaseFrameView view, Uri videoUri, long timeUs, Size size) {
        loadFrame(view, videoUri, timeUs, size);
    }

    /**
     * The video's frame at timeUs (microseconds), scaled to the size, with rounded corners of
     * radius pixels; the placeholder shows while loading and stays when the load fails.
     */
    public static void loadVideoFrame(ImageView view, Object videoUri, long timeUs, Size size,
                                      @DrawableRes int placeholder, int radius) {
        Glide.with(view).load(videoUri).apply(RequestOptions.frameOf(timeUs))
                .override(size.getWidth(), size.getHeight())
                .transform(new RoundedCorners(Math.max(1, radius)))
                .placeholder(placeholder).error(placeholder).into(view);
    }

    /**
     * Reads the video's frame at timeUs (microseconds) now, scaled to fit width x height. Null when
     * the video can't be read. Blocks: call it off the main thread.
     */
    @Nullable
    public static Bitmap extractFrame(Context context, Uri videoUri, long timeUs, int width, int height) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, videoUri);
            Bitmap frame = retriever.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            if (frame == null || frame.getWidth() == 0 || frame.getHeight() == 0) {
                return frame;
            }
            float scale = Math.min((float) width / frame.getWidth(), (float) height / frame.getHeight());
            if (scale >= 1f) {
                return frame;
            }
            return Bitmap.createScaledBitmap(frame, Math.max(1, Math.round(frame.getWidth() * scale)),
                    Math.max(1, Math.round(frame.getHeight() * scale)), true);
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}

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
}

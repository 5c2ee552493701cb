package app.thumbnail;

import android.util.Size;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import app.muxer.ImageLoader;

/** Loads video thumbnails into image views. */
public final class ThumbnailLoader {

    private ThumbnailLoader() {
    }

    /**
     * The frame at timeUs (microseconds) of the video at path (a file path or Uri), scaled to the
     * size, with corners rounded by radius pixels; the placeholder shows while loading and on
     * failure.
     */
    public static void loadThumbnail(ImageView view, Object path, long timeUs, Size size,
                                     @DrawableRes int placeholder, int radius) {
        ImageLoader.loadVideoFrame(view, path, timeUs, size, placeholder, radius);
    }
}

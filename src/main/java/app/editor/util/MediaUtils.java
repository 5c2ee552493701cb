/*
 * Helpers for the editor timeline and media lists. They deep-copy lists of Copyable items, load
 * thumbnails through ImageLoader, and convert between timeline pixels and microseconds, where
 * DEFAULT_DP_32 pixels equal one second.
 */
package app.editor.util;

import android.util.Size;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import baseview.BaseFrameView;
import app.muxer.ImageLoader;
import video.VideoBitmap;

/**
 * 描述：视频媒体的一些方法
 */
public class MediaUtils {

    public static <T extends Copyable> List<T> copyAll(List<T> original) {
        List<T> copy = new ArrayList<>();
        for (T item : original) {
            // The cast is unchecked; it relies on each copy() returning the item's own type.
            copy.add((T) item.copy());
        }
        return copy;
    }

    public static void loadThumbnail(ImageView thumbnail, VideoBitmap source) {
        // Default thumbnails request a square of DEFAULT_TRIPLE pixels, which is three times the
        // 32dp unit.
        ImageLoader.loadImage(thumbnail,
                source.getVideoUri(),
                source.getPsd(),
                new Size(Constants.DEFAULT_TRIPLE, Constants.DEFAULT_TRIPLE));
    }

    public static void loadFrameThumbnail(BaseFrameView thumbnail, VideoBitmap source) {
        ImageLoader.loadFrame(thumbnail,
                source.getVideoUri(),
                source.getPsd(),
                new Size(Constants.DEFAULT_TRIPLE, Constants.DEFAULT_TRIPLE));
    }

    public static void loadThumbnailSized(ImageView thumbnail, VideoBitmap source, int width, int height) {
        ImageLoader.loadImage(thumbnail,
                source.getVideoUri(),
                source.getPsd(),
                new Size(width, height));
    }

    public static long distanceToTime(float duration) {
        // Converts pixels to microseconds: at 96 pixels per second, 48 pixels gives 500000.
        return (long) (duration * 1e6f / Constants.DEFAULT_DP_32);
    }

    public static float timeToDistance(long input) {
        // The reverse of distanceToTime: 500000 microseconds at 96 pixels per second gives 48
        // pixels.
        return input * Constants.DEFAULT_DP_32 * 1e-6f;
    }

    public static double computeDuration(double srcDuration, double speedRate, int speedMode) {
        return MathUtil.calculateDuration(srcDuration, speedRate, speedMode);
    }
}

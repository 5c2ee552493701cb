package app.photo;

import android.util.Size;

/**
 * Sorts a camera's photo size into the class the resolution menu offers: up to 720 lines is
 * 720p, up to 1080 lines 1080p, from 2160 lines 4K (sizes in between fall in no class). The short
 * side counts, so either orientation is the same.
 */
public final class PictureSizeCheck {
    private PictureSizeCheck() {
    }

    public static boolean is720p(Size size) {
        return Math.min(size.getWidth(), size.getHeight()) <= 720;
    }

    public static boolean is1080p(Size size) {
        int lines = Math.min(size.getWidth(), size.getHeight());
        return lines > 720 && lines <= 1080;
    }

    public static boolean is4k(Size size) {
        return Math.min(size.getWidth(), size.getHeight()) >= 2160;
    }
}

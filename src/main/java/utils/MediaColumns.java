/*
 * Names the MediaStore columns that a gallery query reads: id, file path, name, MIME type, size,
 * dates, width and height, video duration, and the bucket (album) each item belongs to.
 */
package utils;

import android.provider.MediaStore;

/** The gallery columns that the albums read. */
public final class MediaColumns {
    private MediaColumns() {
    }

    @SuppressWarnings("deprecation")
    public static String[] projection() {
        // A new array is built on each call, and its order sets the order of the columns in the
        // cursor the query returns.
        return new String[]{
                MediaStore.MediaColumns._ID,
                MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.DISPLAY_NAME,
                MediaStore.MediaColumns.MIME_TYPE,
                MediaStore.MediaColumns.SIZE,
                MediaStore.MediaColumns.DATE_ADDED,
                MediaStore.MediaColumns.DATE_MODIFIED,
                MediaStore.MediaColumns.WIDTH,
                MediaStore.MediaColumns.HEIGHT,
                MediaStore.Video.VideoColumns.DURATION,
                MediaStore.MediaColumns.BUCKET_ID,
                MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
        };
    }
}

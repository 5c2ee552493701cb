package app.util;

import android.media.ExifInterface;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * The orientation of the last photo taken, in degrees clockwise (0, 90, 180, 270): read from the
 * JPEG's EXIF data, or set by the camera code.
 */
public final class PhotoOrientation {
    public static final PhotoOrientation INSTANCE = new PhotoOrientation();

    private volatile int orientation;

    private PhotoOrientation() {
    }

    public static PhotoOrientation getInstance() {
        return INSTANCE;
    }

    /** Reads the orientation of a JPEG; a photo without EXIF orientation counts as 0. */
    public int parse(byte[] jpeg) {
        int degrees = 0;
        if (jpeg != null) {
            try {
                ExifInterface exif = new ExifInterface(new ByteArrayInputStream(jpeg));
                degrees = toDegrees(exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL));
            } catch (IOException | RuntimeException ignored) {
                // no EXIF data
            }
        }
        orientation = degrees;
        return degrees;
    }

    /** The clockwise turn of an EXIF orientation value (the mirrored values count by their turn). */
    static int toDegrees(int exifOrientation) {
        switch (exifOrientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
            case ExifInterface.ORIENTATION_TRANSPOSE:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
            case ExifInterface.ORIENTATION_TRANSVERSE:
                return 270;
            default:
                return 0;
        }
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }
}

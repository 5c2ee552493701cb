package utils;

import app.util.PhotoOrientation;

/**
 * The last photo taken and its orientation in degrees (read from its EXIF data, or set by the
 * camera code); see {@link PhotoOrientation}.
 */
public final class CameraHelper {
    public static final CameraHelper instance = new CameraHelper();

    private volatile byte[] photoData;
    private volatile int orientation;

    private CameraHelper() {
    }

    public static CameraHelper getInstance() {
        return instance;
    }

    /** Keeps the photo and takes its orientation from it. */
    public void cachePhotoData(byte[] data) {
        photoData = data;
        orientation = PhotoOrientation.getInstance().parse(data);
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }
}

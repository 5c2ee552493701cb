package app.muxer;

import app.media3.StoragePaths;

/**
 * The app's media folders (relative paths below the shared storage) that each screen lists or
 * writes to; the folders themselves are defined by {@link StoragePaths}.
 */
public final class MediaTypes {
    private MediaTypes() {
    }

    /** Where the camera screens save: the camera folders. */
    public static String[] defaultType() {
        return StoragePaths.getCameraPaths();
    }

    /** What the media tab reads: the camera and album folders. */
    public static String[] getPermissions() {
        return StoragePaths.getCameraAndAlbumPaths();
    }

    /** What the album list reads: the album folders. */
    public static String[] getMediaTypes() {
        return StoragePaths.getAlbumPaths();
    }

    /** The camera folders, from which the newest picture is shown as the thumbnail. */
    public static String[] getTypes() {
        return StoragePaths.getCameraPaths();
    }
}

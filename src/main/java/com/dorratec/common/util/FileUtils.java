/*
 * Delegates each call unchanged to FileUtil or FileUtils2 and keeps no state. Folders are made
 * when missing, and the gallery calls return null when the gallery refuses an item.
 */
package com.dorratec.common.util;

import android.net.Uri;

import java.io.File;

/** Folders and new gallery items, as {@link FileUtil} keeps them. */
public final class FileUtils {
    private FileUtils() {
    }

    public static File getDirectory(String name) {
        return FileUtil.getDirectory(name);
    }

    public static File getCacheDir() {
        return FileUtil.getCacheDir();
    }

    public static long getAvailableSize() {
        return FileUtil.getAvailableSize();
    }

    public static boolean isFileExists(String path) {
        return FileUtils2.isFileExists(path);
    }

    public static Uri createImageUri(String fileName) {
        return FileUtil.createImageUri(fileName);
    }

    public static Uri createUri(String fileName) {
        return FileUtil.createMediaUri(fileName);
    }

    /**
     * Creates a new, empty picture item, just as createImageUri does; it does not look up an
     * existing photo.
     */
    public static Uri getPhotoUri(String fileName) {
        return FileUtil.createImageUri(fileName);
    }

    public static Uri getVideoUri(String fileName) {
        return FileUtil.createVideoUri(fileName);
    }
}

/*
 * Static forwards to FileUtils2 for a path's file name and extension, and for the file path behind
 * a URI.
 */
package com.dorratec.common.util;

import android.content.Context;
import android.net.Uri;

/** Names and paths of files; see {@link FileUtils2}. */
public final class FilePathUtil {
    private FilePathUtil() {
    }

    public static String getExtension(String path) {
        return FileUtils2.getExtension(path);
    }

    public static String getFileName(String path) {
        return FileUtils2.getFileName(path);
    }

    /**
     * Null for a null URI, a web address, or a content item with no file path column.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        return FileUtils2.getPath(context, uri);
    }
}

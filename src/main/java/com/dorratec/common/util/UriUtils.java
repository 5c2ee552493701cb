/*
 * Forwards to FileUtils2: deleteUri and delete make the same call and return its success flag, and
 * updateColumn returns its count.
 */
package com.dorratec.common.util;

import android.net.Uri;

/** Gallery items by URI; see {@link FileUtils2}. */
public final class UriUtils {
    private UriUtils() {
    }

    public static boolean deleteUri(Uri uri) {
        return FileUtils2.deleteUri(uri);
    }

    public static boolean delete(Uri uri) {
        return FileUtils2.deleteUri(uri);
    }

    public static int updateColumn(Uri uri, String column, String value) {
        return FileUtils2.updateUriColumn(uri, column, value);
    }
}

package com.dorratec.common.util;

import android.net.Uri;

/** Files and gallery items; see {@link FileUtils2}. */
public final class FileHelper {
    private FileHelper() {
    }

    public static boolean deleteUri(Uri uri) {
        return FileUtils2.deleteUri(uri);
    }

    public static String getExtension(String path) {
        return FileUtils2.getExtension(path);
    }
}

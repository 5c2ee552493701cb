package com.dorratec.common.util;

import android.net.Uri;

/** New gallery items; see {@link FileUtil}. */
public final class UriUtil {
    private UriUtil() {
    }

    public static Uri createUri(String fileName) {
        return FileUtil.createMediaUri(fileName);
    }
}

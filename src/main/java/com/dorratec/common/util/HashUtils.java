package com.dorratec.common.util;

/** A short fixed name for a text: its MD5 in hex, e.g. for cache files of a source path. */
public final class HashUtils {
    private HashUtils() {
    }

    public static String hash(String text) {
        return Md5Utils.computeStringMd5(text);
    }
}

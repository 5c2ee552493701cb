/*
 * Each getter checks for a null format and for the key before reading, so a missing key never
 * reaches MediaFormat's own getter.
 */
package app.codec;

import android.media.MediaFormat;

import androidx.annotation.Nullable;

/**
 * Reads a MediaFormat's values with a fallback for keys it does not hold.
 */
public final class MediaFormatUtils {
    private MediaFormatUtils() {
    }

    /**
     * For example, a format without KEY_SAMPLE_RATE, read with fallback 44100, gives 44100, and so
     * does a null format.
     */
    public static int getInt(@Nullable MediaFormat format, String key, int defaultValue) {
        return format != null && format.containsKey(key) ? format.getInteger(key) : defaultValue;
    }

    public static long getLong(@Nullable MediaFormat format, String key, long defaultValue) {
        return format != null && format.containsKey(key) ? format.getLong(key) : defaultValue;
    }

    /**
     * The fallback may itself be null.
     */
    @Nullable
    public static String getString(@Nullable MediaFormat format, String key, @Nullable String defaultValue) {
        return format != null && format.containsKey(key) ? format.getString(key) : defaultValue;
    }
}

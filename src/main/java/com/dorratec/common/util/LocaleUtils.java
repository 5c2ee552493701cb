package com.dorratec.common.util;

/** The app's language code; see {@link LanguageUtil}. */
public final class LocaleUtils {
    private LocaleUtils() {
    }

    public static String getLanguage() {
        return LanguageUtil.getLanguage();
    }
}

/*
 * Reads the first locale of the app context's configuration, falling back to the default locale
 * before Android N or when that list is empty, and maps it to the server's code. Only Chinese is
 * split: a Hant script gives zh_TW, and so does a TW, HK or MO country when the script is not
 * Hans; any other Chinese gives zh_CN.
 */
package com.dorratec.common.util;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import appcontext.AppContextHolder;

import java.util.Locale;

/**
 * The app's language as its server takes it: "zh_CN" for simplified and "zh_TW" for traditional
 * Chinese, else the bare language code ("en", "ja", "pl"...).
 */
public final class LanguageUtil {
    private LanguageUtil() {
    }

    public static String getLanguage() {
        return toServerLanguage(currentLocale(AppContextHolder.getInstance().getContext()));
    }

    static Locale currentLocale(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !configuration.getLocales().isEmpty()) {
            return configuration.getLocales().get(0);
        }
        return Locale.getDefault();
    }

    static String toServerLanguage(Locale locale) {
        String language = locale.getLanguage();
        if (!"zh".equals(language)) {
            return language;
        }
        String script = locale.getScript();
        String country = locale.getCountry();
        // For example, zh-Hans-HK gives zh_CN because the Hans script outweighs the country, and
        // plain zh with no country gives zh_CN.
        boolean traditional = "Hant".equals(script)
                || (!"Hans".equals(script) && ("TW".equals(country) || "HK".equals(country) || "MO".equals(country)));
        return traditional ? "zh_TW" : "zh_CN";
    }
}

package app.util;

import com.dorratec.common.util.LanguageUtil;

/** The app's language in lower case: "zh_cn", "zh_tw", "en", "ja"... */
public final class LanguageHelper {
    private LanguageHelper() {
    }

    public static String getLanguageTag() {
        return LanguageUtil.getLanguage().toLowerCase(java.util.Locale.US);
    }
}

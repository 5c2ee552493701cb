package app.context;

import com.dorratec.common.util.LanguageUtil;

import java.util.Locale;

/**
 * The app's language code in lower case ("zh_cn", "zh_tw", "en"...), as UpdateManager compares it
 * against lower-cased codes.
 */
public final class LanguageHelper {
    private LanguageHelper() {
    }

    public static String getLanguage() {
        return LanguageUtil.getLanguage().toLowerCase(Locale.US);
    }
}

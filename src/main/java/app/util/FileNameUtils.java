package app.util;

import android.text.TextUtils;

/** File names and their endings. */
public final class FileNameUtils {
    private FileNameUtils() {
    }

    /**
     * The name with the suffix added when it does not end with it already (case ignored); an
     * empty name gives {@code defaultValue}.
     */
    public static String appendSuffix(String name, String suffix, String defaultValue) {
        if (TextUtils.isEmpty(name)) {
            return defaultValue;
        }
        if (suffix == null || name.toLowerCase().endsWith(suffix.toLowerCase())) {
            return name;
        }
        return name + suffix;
    }
}

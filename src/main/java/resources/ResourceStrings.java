package resources;

import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

/**
 * String lookups from Resources: a plain string (an argument of a formatted one) and a formatted
 * string.
 */
public final class ResourceStrings {

    private ResourceStrings() {
    }

    public static String getEscapedString(@NonNull Resources resources, @StringRes int resId) {
        return resources.getString(resId);
    }

    public static String getFormattedString(@NonNull Resources resources, @StringRes int resId, Object... formatArgs) {
        return resources.getString(resId, formatArgs);
    }
}

package app.ui3;

import android.content.res.Resources;

import androidx.annotation.ArrayRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

/**
 * Single place through which the UI reads its texts from the resources.
 */
public final class Reporter {

    private Reporter() {
    }

    @NonNull
    public static String getString(@NonNull Resources res, @StringRes int resId) {
        return res.getString(resId);
    }

    @NonNull
    public static String getFormattedString(@NonNull Resources res, @StringRes int resId, Object... formatArgs) {
        return res.getString(resId, formatArgs);
    }

    /** Same as getFormattedString: the string with its format arguments filled in. */
    @NonNull
    public static String getStringWithArgs(@NonNull Resources res, @StringRes int resId, Object... args) {
        return res.getString(resId, args);
    }

    @NonNull
    public static CharSequence getText(@NonNull Resources res, @StringRes int resId) {
        return res.getText(resId);
    }

    /** The text with its styling spans kept (e.g. a link or bold part written in the string). */
    @NonNull
    public static CharSequence getResourceText(@NonNull Resources res, @StringRes int resId) {
        return res.getText(resId);
    }

    @NonNull
    public static String[] getStringArray(@NonNull Resources res, @ArrayRes int arrayResId) {
        return res.getStringArray(arrayResId);
    }
}

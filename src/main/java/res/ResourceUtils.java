/*
 * Static colour, drawable and string look-ups by resource id that pass straight to ContextCompat
 * or Context, so each value follows the given context's resources and theme; nothing is cached or
 * held.
 */
package res;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

/** Resource look-ups for the account screens and widgets, resolved against the given context's theme. */
public final class ResourceUtils {
    private ResourceUtils() {
    }

    /**
     * An id that names no resource makes the platform throw Resources.NotFoundException.
     */
    public static int resolveColor(@NonNull Context context, @ColorRes int resId) {
        return ContextCompat.getColor(context, resId);
    }

    public static Drawable resolveDrawable(@NonNull Context context, @DrawableRes int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    public static String getString(@NonNull Context context, @StringRes int resId) {
        return context.getString(resId);
    }
}

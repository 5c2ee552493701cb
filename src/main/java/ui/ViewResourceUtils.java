/*
 * The string comes from the view's own context, so it follows that context's locale and
 * configuration.
 */
package ui;

import android.view.View;

import androidx.annotation.StringRes;

/**
 * Reads resources through a view's context.
 */
public final class ViewResourceUtils {

    private ViewResourceUtils() {
    }

    public static String getStringFromView(View view, @StringRes int resId) {
        return view.getContext().getString(resId);
    }
}

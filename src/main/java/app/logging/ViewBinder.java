/*
 * Generic class offering a static bindTitle entry point for a BaseView and string resource.
 */
package app.logging;

import androidx.annotation.StringRes;

public final class ViewBinder<T> {

    public static <T> void bindTitle(BaseView<T> view, @StringRes int title) {
    }

}

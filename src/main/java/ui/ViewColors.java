package ui;

import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

/**
 * Reads colours through a view's context (and so its theme).
 */
public final class ViewColors {

    private ViewColors() {
    }

    @ColorInt
    public static int resolveColorFromView(View view, @ColorRes int colorRes) {
        return ContextCompat.getColor(view.getContext(), colorRes);
    }
}

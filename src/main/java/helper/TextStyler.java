package helper;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.StringRes;

import a6.TextHelper;

/**
 * Puts a string resource into a text view of the code and password screens (as TextHelper does for
 * the login screens).
 */
public final class TextStyler {
    private TextStyler() {
    }

    public static void applyStyle(Context context, @StringRes int resId, TextView view) {
        TextHelper.setText(context, resId, view);
    }
}

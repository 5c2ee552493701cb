package a6;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.dorratec.common.util.ResourceUtils;

/**
 * Puts a string resource into a text view of the login screens.
 */
public final class TextHelper {
    private TextHelper() {
    }

    public static void setText(Context context, @StringRes int resId, TextView view) {
        view.setText(ResourceUtils.getString(context, resId));
    }
}

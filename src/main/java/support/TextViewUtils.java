package support;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

/**
 * Sets a TextView's text from a string resource; the account settings screens label their rows with it.
 */
public final class TextViewUtils {

    private TextViewUtils() {
    }

    public static void setTextFromRes(@NonNull Context context, @StringRes int resId, TextView view) {
        if (view != null) {
            view.setText(context.getString(resId));
        }
    }
}

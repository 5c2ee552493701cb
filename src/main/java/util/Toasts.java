/*
 * Shows a toast for a string resource, forwarding each call unchanged to the common library's
 * ToastUtil.
 */
package util;

import android.content.Context;

import androidx.annotation.StringRes;

/** Toasts; see {@link com.dorratec.common.util.ToastUtil}. */
public final class Toasts {
    private Toasts() {
    }

    public static void show(Context context, @StringRes int resId) {
        com.dorratec.common.util.ToastUtil.show(context, resId);
    }
}

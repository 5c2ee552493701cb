/*
 * Shows a toast for a string resource given a fragment, a context or a view, each call handed
 * straight to the common library's ToastUtil.
 */
package utils;

import android.content.Context;
import android.view.View;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

/** Toasts; see {@link com.dorratec.common.util.ToastUtil}. */
public final class ToastUtil {
    private ToastUtil() {
    }

    /**
     * requireContext throws IllegalStateException when the fragment is not attached, so call this
     * only while it is attached.
     */
    public static void show(Fragment fragment, @StringRes int resId) {
        com.dorratec.common.util.ToastUtil.show(fragment.requireContext(), resId);
    }

    public static void showToast(Context context, @StringRes int resId) {
        com.dorratec.common.util.ToastUtil.show(context, resId);
    }

    public static void showToast(View view, @StringRes int resId) {
        com.dorratec.common.util.ToastUtil.show(view, resId);
    }
}

/*
 * Each call is passed on to the common ToastUtil; showInFragment first asks the fragment for its
 * context, and when that context is null (the fragment is detached) it drops the toast without
 * calling the common helper.
 */
package muxer;

import android.content.Context;
import android.view.View;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

/** Toasts; see {@link com.dorratec.common.util.ToastUtil}. */
public final class ToastUtil {
    /**
     * No instances; the class holds only static forwarders.
     */
    private ToastUtil() {
    }

    public static void show(Context context, @StringRes int resId) {
        com.dorratec.common.util.ToastUtil.show(context, resId);
    }

    public static void show(View view, @StringRes int resId) {
        com.dorratec.common.util.ToastUtil.show(view, resId);
    }

    /** Shows the text only while the fragment is attached. */
    public static void showInFragment(Fragment fragment, @StringRes int resId) {
        Context context = fragment.getContext();
        if (context != null) {
            com.dorratec.common.util.ToastUtil.show(context, resId);
        }
    }
}

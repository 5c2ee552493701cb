/*
 * Forwards to ToastUtil: a text or a string resource is shown unturned without an icon, and
 * showRotated passes its rotation count through.
 */
package com.dorratec.common.util;

import android.content.Context;

import androidx.annotation.StringRes;

/** Toasts; see {@link ToastUtil}. */
public final class ToastUtils {
    private ToastUtils() {
    }

    public static void show(CharSequence text) {
        ToastUtil.show(text);
    }

    public static void show(@StringRes int resId) {
        ToastUtil.show(resId);
    }

    public static void showRotated(Context context, @StringRes int resId, int rotation) {
        ToastUtil.show(context, resId, rotation);
    }
}

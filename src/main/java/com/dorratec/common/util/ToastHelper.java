/*
 * Forwards a text to ToastUtil's default toast: no turn, no icon.
 */
package com.dorratec.common.util;

/** Toasts; see {@link ToastUtil}. */
public final class ToastHelper {
    private ToastHelper() {
    }

    public static void show(CharSequence text) {
        ToastUtil.show(text);
    }
}

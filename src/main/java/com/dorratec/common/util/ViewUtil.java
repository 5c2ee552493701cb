package com.dorratec.common.util;

import android.widget.TextView;

import androidx.annotation.DrawableRes;

/** Compound icons of text views; the resource 0 removes the icon. */
public final class ViewUtil {
    private ViewUtil() {
    }

    /** The icon at the start of the text. */
    public static void setLeftDrawable(TextView view, @DrawableRes int resId) {
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(resId, 0, 0, 0);
    }

    public static void setIconDrawable(TextView view, @DrawableRes int resId) {
        setLeftDrawable(view, resId);
    }

    /** The icon above the text. */
    public static void setTopDrawable(TextView view, @DrawableRes int resId) {
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(0, resId, 0, 0);
    }

    public static void setCompoundDrawable(TextView view, @DrawableRes int resId) {
        setTopDrawable(view, resId);
    }
}

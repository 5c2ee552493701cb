package com.dorratec.common.util;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.TextViewCompat;

/**
 * Icons of text views and image views. A text view's icon stands at the start of its text (at the
 * top for {@link #setDrawable}); the resource 0 removes it.
 */
public final class IconUtil {
    private IconUtil() {
    }

    public static void setIcon(TextView view, @DrawableRes int resId) {
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(resId, 0, 0, 0);
    }

    public static void setIcon(ImageView view, @DrawableRes int resId) {
        view.setImageResource(resId);
    }

    public static void setIconRes(TextView view, @DrawableRes int resId) {
        setIcon(view, resId);
    }

    public static void setIconRes(ImageView view, @DrawableRes int resId) {
        setIcon(view, resId);
    }

    public static void setLeftIcon(TextView view, @DrawableRes int resId) {
        setIcon(view, resId);
    }

    public static void setTextDrawable(TextView view, @DrawableRes int resId) {
        setIcon(view, resId);
    }

    /** The icon above the text. */
    public static void setDrawable(TextView view, @DrawableRes int resId) {
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(0, resId, 0, 0);
    }

    /** The icon at the start of the text, in the text's colours. */
    public static void tint(TextView view, @DrawableRes int resId) {
        if (resId == 0) {
            setIcon(view, 0);
            return;
        }
        Drawable drawable = ContextCompat.getDrawable(view.getContext(), resId);
        if (drawable == null) {
            return;
        }
        drawable = DrawableCompat.wrap(drawable.mutate());
        ColorStateList colors = view.getTextColors();
        DrawableCompat.setTintList(drawable, colors);
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
        TextViewCompat.setCompoundDrawableTintList(view, colors);
    }
}

/*
 * Binding adapters for a TextView's compound drawables, typeface and text shadow. Each *Id adapter
 * skips a non-positive resource id, loads the drawable and hands it to the matching setter. That
 * setter sizes the drawable to its intrinsic bounds, then replaces one slot while copying the
 * other three from the view. Start and end go through the relative drawable array (start, top,
 * end, bottom); top, bottom, left and right go through the absolute array (left, top, right,
 * bottom).
 */
package app.binding.views;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.databinding.BindingAdapter;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.ResourceUtil;

public class TextViewBindings {

    @SuppressLint("ResourceType")
    @BindingAdapter(value = "drawableStartId")
    public static void setDrawableStartId(TextView textView, @DrawableRes int resId) {
        // Resource ids are positive, so 0, the value of an unset attribute, returns early and the
        // current drawable stays.
        if (resId <= 0) {
            return;
        }
        Drawable drawable = ResourceUtil.getDrawable(textView, resId);
        setDrawableStart(textView, drawable);
    }

    /**
     * Also callable from code; a null drawable clears the start slot.
     */
    public static void setDrawableStart(TextView textView, Drawable drawable) {
        fitDrawableBounds(drawable);
        Drawable[] compoundDrawables = textView.getCompoundDrawablesRelative();
        // Index 0 is replaced; indices 1 to 3 (top, end, bottom) are passed back unchanged.
        textView.setCompoundDrawablesRelative(drawable, compoundDrawables[1], compoundDrawables[2], compoundDrawables[3]);
    }

    @SuppressLint("ResourceType")
    @BindingAdapter(value = "drawableEndId")
    public static void setDrawableEndId(TextView textView, @DrawableRes int resId) {
        if (resId <= 0) {
            return;
        }
        Drawable drawable = ResourceUtil.getDrawable(textView, resId);
        setDrawableEnd(textView, drawable);
    }

    public static void setDrawableEnd(TextView textView, Drawable drawable) {
        fitDrawableBounds(drawable);
        Drawable[] compoundDrawables = textView.getCompoundDrawablesRelative();
        // Index 2 of the relative array is the end slot.
        textView.setCompoundDrawablesRelative(compoundDrawables[0],compoundDrawables[1], drawable,compoundDrawables[3]);
    }

    @SuppressLint("ResourceType")
    @BindingAdapter(value = "drawableTopId")
    public static void setDrawableTopId(TextView textView, @DrawableRes int resId) {
        if (resId <= 0) {
            return;
        }
        Drawable drawable = ResourceUtil.getDrawable(textView, resId);
        setDrawableTop(textView, drawable);
    }

    public static void setDrawableTop(TextView textView, Drawable draw) {
        fitDrawableBounds(draw);
        final Drawable[] compoundDrawables = textView.getCompoundDrawables();
        textView.setCompoundDrawables(compoundDrawables[0], draw, compoundDrawables[2], compoundDrawables[3]);
    }
    /**
     * Replaces the whole typeface with a default one, so a custom font set in the layout is lost
     * in both branches.
     */
    @BindingAdapter(value = "textBold")
    public static void setTextBold(TextView textView,boolean textBold) {
        if(textBold){
            textView.setTypeface(Typeface.DEFAULT_BOLD);
        }else{
            textView.setTypeface(Typeface.DEFAULT);
        }
    }


    @SuppressLint("ResourceType")
    @BindingAdapter(value = "drawableBottomId")
    public static void setDrawableBottomId(TextView textView, @DrawableRes int resId) {
        if (resId <= 0) {
            return;
        }
        Drawable drawable = ResourceUtil.getDrawable(textView, resId);
        setDrawableBottom(textView, drawable);
    }

    public static void setDrawableBottom(TextView textView, Drawable drawable) {
        fitDrawableBounds(drawable);
        // Bottom is index 3 in both the relative and the absolute array.
        final Drawable[] compoundDrawables = textView.getCompoundDrawables();
        textView.setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], compoundDrawables[2], drawable);
    }

    @SuppressLint("ResourceType")
    @BindingAdapter(value = "drawableLeftId")
    public static void setDrawableLeftId(TextView textView, @DrawableRes int resId) {
        if (resId <= 0) {
            return;
        }
        Drawable drawable = ResourceUtil.getDrawable(textView, resId);
        setDrawableLeft(textView, drawable);
    }
    @BindingAdapter(value = {"textShadow","shadowColor"})
    public static void setTextShadow(TextView textView, boolean shadow,@ColorInt int shadowColor) {
        // With both offsets 0, a 2dp radius draws a glow centered on the glyphs; a radius of 0
        // removes the shadow layer.
        textView.getPaint().setShadowLayer(shadow ? DensityUtil.dp2px(2.0F) : 0, 0, 0, shadowColor);
    }
    public static void setDrawableLeft(TextView textView, Drawable drawable) {
        fitDrawableBounds(drawable);
        final Drawable[] compoundDrawables = textView.getCompoundDrawables();
        textView.setCompoundDrawables(drawable, compoundDrawables[1], compoundDrawables[2], compoundDrawables[3]);
    }

    @SuppressLint("ResourceType")
    @BindingAdapter(value = "drawableRightId")
    public static void setDrawableRightId(TextView textView, @DrawableRes int resId) {
        if (resId <= 0) {
            return;
        }
        Drawable drawable = ResourceUtil.getDrawable(textView, resId);
        setDrawableRight(textView, drawable);
    }
    /**
     * setCompoundDrawables and its relative form need bounds already set, so every setter here
     * sizes the drawable first; a 24x24 icon gets bounds (0, 0, 24, 24), and null is skipped.
     */
    public static void fitDrawableBounds(Drawable drawable) {
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
    }

    public static void setDrawableRight(TextView textView, Drawable drawable) {
        fitDrawableBounds(drawable);
        final Drawable[] compoundDrawables = textView.getCompoundDrawables();
        // Index 2 of the absolute array is the right slot.
        textView.setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], drawable, compoundDrawables[3]);
    }

}

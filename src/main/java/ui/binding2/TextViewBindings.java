/*
 * Data-binding adapters for TextView that set a bold typeface, compound drawables from resource
 * ids, and a text shadow. Each resource-id adapter resolves the drawable through ResourceUtils and
 * hands it to a matching setter. That setter sizes the drawable with fitDrawableBounds and
 * replaces one slot while keeping the other three. Start and end use the relative slots (start,
 * top, end, bottom); top, bottom, left and right use the absolute ones (left, top, right, bottom).
 */
package ui.binding2;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.databinding.BindingAdapter;

import com.dorratec.common.util.DensityUtil;

import app.filter.ui.ResourceUtils;

public class TextViewBindings {

    /**
     * True applies the default bold typeface and false the default one, so rebinding can switch
     * back.
     */
    @BindingAdapter("textBold")
    public static void setTextBold(TextView view, boolean bold) {
        if (bold) {
            view.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            view.setTypeface(Typeface.DEFAULT);
        }
    }

    @BindingAdapter("drawableStartId")
    @SuppressLint("ResourceType")
    public static void setDrawableStartRes(TextView view, @DrawableRes int resId) {
        // Ids of zero or below are ignored, so an unset binding leaves the existing drawable in
        // place.
        if (resId <= 0) return;

        Drawable drawable = ResourceUtils.resolveDrawableFromView(view, resId);
        setDrawableStart(view, drawable);
    }

    /**
     * A null drawable clears the start slot; the other slots are read back first so they survive.
     */
    public static void setDrawableStart(TextView view, Drawable drawable) {
        fitDrawableBounds(drawable);
        Drawable[] drawables = view.getCompoundDrawablesRelative();
        view.setCompoundDrawablesRelative(
                drawable, drawables[1], drawables[2], drawables[3]);
    }

    @BindingAdapter("drawableEndId")
    @SuppressLint("ResourceType")
    public static void setDrawableEndRes(TextView view, @DrawableRes int resId) {
        if (resId <= 0) return;

        Drawable drawable = ResourceUtils.resolveDrawableFromView(view, resId);
        setDrawableEnd(view, drawable);
    }

    public static void setDrawableEnd(TextView view, Drawable drawable) {
        fitDrawableBounds(drawable);
        Drawable[] drawables = view.getCompoundDrawablesRelative();
        view.setCompoundDrawablesRelative(
                drawables[0], drawables[1], drawable, drawables[3]);
    }

    @BindingAdapter("drawableTopId")
    @SuppressLint("ResourceType")
    public static void setDrawableTopRes(TextView view, @DrawableRes int resId) {
        if (resId <= 0) return;

        Drawable drawable = ResourceUtils.resolveDrawableFromView(view, resId);
        setDrawableTop(view, drawable);
    }

    public static void setDrawableTop(TextView view, Drawable drawable) {
        fitDrawableBounds(drawable);
        Drawable[] drawables = view.getCompoundDrawables();
        view.setCompoundDrawables(drawables[0], drawable, drawables[2], drawables[3]);
    }

    @BindingAdapter("drawableBottomId")
    @SuppressLint("ResourceType")
    public static void setDrawableBottomRes(TextView view, @DrawableRes int resId) {
        if (resId <= 0) return;

        Drawable drawable = ResourceUtils.resolveDrawableFromView(view, resId);
        setDrawableBottom(view, drawable);
    }

    public static void setDrawableBottom(TextView view, Drawable drawable) {
        fitDrawableBounds(drawable);
        // Slot 3 of the absolute array is bottom; left, top and right are kept.
        Drawable[] drawables = view.getCompoundDrawables();
        view.setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawable);
    }

    @BindingAdapter("drawableLeftId")
    @SuppressLint("ResourceType")
    public static void setDrawableLeftRes(TextView view, @DrawableRes int resId) {
        if (resId <= 0) return;

        Drawable drawable = ResourceUtils.resolveDrawableFromView(view, resId);
        setDrawableLeft(view, drawable);
    }

    public static void setDrawableLeft(TextView view, Drawable drawable) {
        fitDrawableBounds(drawable);
        Drawable[] drawables = view.getCompoundDrawables();
        view.setCompoundDrawables(drawable, drawables[1], drawables[2], drawables[3]);
    }

    @BindingAdapter("drawableRightId")
    @SuppressLint("ResourceType")
    public static void setDrawableRightRes(TextView view, @DrawableRes int resId) {
        if (resId <= 0) return;

        Drawable drawable = ResourceUtils.resolveDrawableFromView(view, resId);
        setDrawableRight(view, drawable);
    }

    public static void setDrawableRight(TextView view, Drawable drawable) {
        fitDrawableBounds(drawable);
        Drawable[] drawables = view.getCompoundDrawables();
        view.setCompoundDrawables(drawables[0], drawables[1], drawable, drawables[3]);
    }

    /**
     * setCompoundDrawables and its relative form draw only within the drawable's bounds, so each
     * drawable is sized to its intrinsic width and height; for example, a 24x24 px icon gets
     * bounds 0,0,24,24. A null drawable is skipped.
     */
    public static void fitDrawableBounds(Drawable drawable) {
        if (null != drawable) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
    }

    /**
     * Both attributes must be bound together. The shadow sits directly under the glyphs with zero
     * offset. It uses a 2 dp radius when enabled, and radius 0, which Paint treats as removing the
     * shadow layer, when disabled.
     */
    @BindingAdapter(value = {"textShadow", "shadowColor"})
    public static void setTextShadow(TextView view, boolean shadow, @ColorInt int color) {
        var paint = view.getPaint();
        float radius = shadow ? DensityUtil.dpToPx(2.0F) : 0;
        paint.setShadowLayer(radius, 0, 0, color);
    }
}

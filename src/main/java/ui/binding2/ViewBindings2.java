/*
 * View-level binding adapters for visibility tied to an Animation or a boolean, a ConstraintLayout
 * dimension ratio, top and bottom margins given in dp, a background from a resource id, and a
 * click listener. Each adapter acts on the view passed in. Layout changes are written back with
 * setLayoutParams so they trigger a new layout.
 */
package ui.binding2;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.BindingAdapter;

import com.dorratec.common.util.DensityUtil;

import listener.OnViewClickListener;

import app.filter.ui.ResourceUtils;

public class ViewBindings2 {

    @BindingAdapter("animVisible")
    public static void setAnimVisible(View view, Animation anim) {
        if (null != anim) {
            view.startAnimation(anim);
            view.setVisibility(View.VISIBLE);
        } else {
            view.clearAnimation();
            view.setVisibility(View.GONE);
        }
    }

    @BindingAdapter("animInVisible")
    public static void setAnimInVisible(View view, Animation anim) {
        if (null != anim) {
            view.startAnimation(anim);
            view.setVisibility(View.VISIBLE);
        } else {
            view.clearAnimation();
            view.setVisibility(View.INVISIBLE);
        }
    }

    @BindingAdapter("dimensRatio")
    public static void setDimensRatio(View view, String ratio) {
        // Only a view whose parent is a ConstraintLayout has dimensionRatio params; views with
        // other parents are left unchanged.
        if (!(view.getParent() instanceof ConstraintLayout)) return;

        // The string must contain ':' or '/', for example "16:9" or "16/9"; "1.5" returns without
        // change. A passing ratio is stored as given.
        int split = ratio.indexOf(':');
        if (split < 0) split = ratio.indexOf('/');
        if (split < 0) return;

        ConstraintLayout.LayoutParams params =
                (ConstraintLayout.LayoutParams) view.getLayoutParams();

        params.dimensionRatio = ratio;
        view.setLayoutParams(params);
    }

    /**
     * Both values are in dp. An unbound attribute arrives as null and keeps the layout's margin.
     * The parent's params must be MarginLayoutParams.
     */
    @BindingAdapter(value = {"layout_marginTop", "layout_marginBottom"}, requireAll = false)
    public static void setMarginTopBottom(View view, Integer top, Integer bottom) {
        ViewGroup.MarginLayoutParams params =
                (ViewGroup.MarginLayoutParams) view.getLayoutParams();

        if (top != null) params.topMargin = DensityUtil.dpToPx(top);
        if (bottom != null) params.bottomMargin = DensityUtil.dpToPx(bottom);
        view.setLayoutParams(params);
    }

    @BindingAdapter("isGone")
    public static void setGone(View view, boolean isGone) {
        view.setVisibility(isGone ? View.VISIBLE : View.GONE);
    }

    @BindingAdapter("isInvisible")
    public static void setInvisible(View view, boolean isGone) {
        view.setVisibility(isGone ? View.VISIBLE : View.INVISIBLE);
    }

    @SuppressLint("ResourceType")
    @BindingAdapter("backgroundId")
    public static void setBackgroundRes(View view, @DrawableRes int drawableRes) {
        // Ids of zero or below leave the current background.
        if (drawableRes <= 0) return;

        Drawable drawable = ResourceUtils.resolveDrawableFromView(view, drawableRes);
        view.setBackground(drawable);
    }


    @BindingAdapter(value = {"setOnPreventFastClickListener"}, requireAll = false)
    public static void setPreventFastClickListener(View view, OnViewClickListener clickListener) {
        // The listener is set as the ordinary click listener and replaces any previous one.
        view.setOnClickListener(clickListener);
    }
}

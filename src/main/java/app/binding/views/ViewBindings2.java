/*
 * Binding adapters for any View: visibility with or without an entry animation, a
 * ThrottledClickListener as click listener, a background from a resource id, a ConstraintLayout
 * dimension ratio and vertical margins given in dp. Adapters that change layout params write to
 * the existing params object and set it back, so the view is laid out again with the change.
 */
package app.binding.views;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.BindingAdapter;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.ResourceUtil;

import app.view.input.ThrottledClickListener;

public class ViewBindings2 {

    @BindingAdapter(requireAll = false, value = "isGone")
    public static void setGone(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
    @BindingAdapter(requireAll = false, value = "isInvisible")
    public static void setInvisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }
    @BindingAdapter(requireAll = false, value = "animVisible")
    public static void setAnimVisible(View view,  Animation animation) {
        // A non-null animation plays and the view becomes visible; null stops any running
        // animation before hiding the view as GONE.
        if(animation!=null){
            view.startAnimation(animation);
            view.setVisibility(View.VISIBLE);
        }else{
            view.clearAnimation();
            view.setVisibility(View.GONE);
        }
    }
    @BindingAdapter(requireAll = false, value = "animInVisible")
    public static void setAnimInVisible(View view,  Animation animation) {
        // Same as animVisible, but null leaves the view INVISIBLE, so it keeps its space in the
        // layout.
        if(animation!=null){
            view.startAnimation(animation);
            view.setVisibility(View.VISIBLE);
        }else{
            view.clearAnimation();
            view.setVisibility(View.INVISIBLE);
        }
    }

    @BindingAdapter(requireAll = false, value = {"setOnPreventFastClickListener"})
    public static void setOnPreventFastClickListener(View view, ThrottledClickListener onClickListener) {
        view.setOnClickListener(onClickListener);
    }

    @SuppressLint("ResourceType")
    @BindingAdapter(requireAll = false, value = "backgroundId")
    public static void setBackgroundRes(View view, @DrawableRes int resId) {
        // A non-positive id leaves the current background in place.
        if (resId <= 0) {
            return;
        }
        Drawable drawable = ResourceUtil.getDrawable(view, resId);
        view.setBackground(drawable);
    }

    @BindingAdapter(value = { "dimensRatio" })
    public static void setDimensionRatio(View view, String ratio) {
        // Other parents ignore the ratio, since dimensionRatio exists only on
        // ConstraintLayout.LayoutParams.
        if(view.getParent() instanceof ConstraintLayout){
            // Accepts "16:9" or "16/9"; a value with neither separator, such as "1.5", returns
            // without touching the params.
            int index = ratio.indexOf(':');
            if(index < 0){
                index = ratio.indexOf('/');
            }
            if(index < 0){
                return;
            }
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) view.getLayoutParams();
            lp.dimensionRatio = ratio;
            view.setLayoutParams(lp);
        }
    }

    @BindingAdapter(requireAll = false, value = {"layout_marginTop", "layout_marginBottom"})
    public static void setVerticalMargins(View view, Integer top, Integer bottom) {
        // An unbound attribute arrives as null and keeps the layout's margin.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Values are in dp and are converted with DensityUtil.dp2px before being assigned.
        if (top != null) lp.topMargin = DensityUtil.dp2px(top);
        if (bottom != null) lp.bottomMargin = DensityUtil.dp2px(bottom);
        // Setting the params back requests a layout so the new margins apply.
        view.setLayoutParams(lp);
    }

}

/*
 * Static helpers that either start property animations at once on a View's alpha, rotation,
 * horizontal or vertical translation, or layout width, or build rotate, blink and shake view
 * animations and a cross-fading TransitionDrawable for the caller to start. The methods that start
 * an ObjectAnimator return nothing, so the caller keeps no handle to it. Width goes through the
 * nested wrapper because the animator drives a property through its setter on the target object.
 */
package com.dorratec.common.util;

import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.EditText;

import com.dorratec.common.R;

/**
 * View 动画辅助类
 */
public class AnimationHelper {

    /**
     * 创建透明度渐变动画任务（重复播放）
     */
    public static void animateAlphaRepeating(View view, int duration, int repeatMode, int repeatCount, float... values) {
        // With repeatCount 2 the animation plays three times in all, and ValueAnimator.INFINITE
        // repeats it forever; repeatMode is RESTART or REVERSE.
        ObjectAnimator animator =
                ObjectAnimator.ofFloat(view, "alpha", values).setDuration(duration);
        animator.setRepeatMode(repeatMode);
        animator.setRepeatCount(repeatCount);
        animator.start();
    }

    /**
     * 创建透明度渐变动画任务
     */
    public static void animateAlpha(View view, int duration, float... values) {
        // The values are keyframes, so (1f, 0f) fades the view out over the given milliseconds.
        ObjectAnimator.ofFloat(view, "alpha", values).setDuration(duration).start();
    }

    /**
     * 两个 {@link Drawable} 淡入淡出动画
     *
     * @param initDrawable  起始 Drawable
     * @param destDrawable  结束 Drawable
     * @return {@link TransitionDrawable}
     */
    public static TransitionDrawable crossFadeDrawables(Drawable initDrawable, Drawable destDrawable) {
        Drawable[] drawableArr = new Drawable[]{initDrawable, destDrawable};
        TransitionDrawable transitionDrawable = new TransitionDrawable(drawableArr);
        // With cross-fade on, the first drawable fades out while the second fades in, instead of
        // the second being drawn over the first; nothing moves until startTransition is called.
        transitionDrawable.setCrossFadeEnabled(true);
        return transitionDrawable;
    }

    /**
     * 创建旋转动画任务
     */
    public static Animation createRotateAnimation(float fromDegrees, float toDegrees) {
        // Both pivots are at 0.5 relative to the view itself, so it turns about its own centre.
        Animation rotate = new RotateAnimation(fromDegrees, toDegrees,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(200);
        // fillAfter keeps the final angle once the 200 ms run ends, instead of snapping back to
        // fromDegrees.
        rotate.setFillAfter(true);
        return rotate;
    }

    /**
     * 创建透明度渐变动画任务
     */
    public static Animation createBlinkAnimation() {
        Animation mRotateAnimation = new AlphaAnimation(1.0f, 0.0f);
        mRotateAnimation.setDuration(500);
        // Fades from opaque to clear in 500 ms and then, under REVERSE, back again, without end
        // until the animation is cleared.
        mRotateAnimation.setRepeatCount(Animation.INFINITE);
        mRotateAnimation.setRepeatMode(Animation.REVERSE);
        return mRotateAnimation;
    }

    /**
     * 创建View旋转动画任务
     */
    public static void animateRotation(View view, int duration, float... values) {
        ObjectAnimator.ofFloat(view, "rotation", values).setDuration(duration).start();
    }

    /**
     * EditText 的错误提示动画（抖动）
     */
    public static void shakeOnError(EditText et) {
        Animation animation = AnimationUtils.loadAnimation(et.getContext(), R.anim.shake_error);
        et.startAnimation(animation);
    }


    /**
     * View 的水平平移动画
     */
    public static void animateTranslationX(View view, int duration, float... values) {
        ObjectAnimator.ofFloat(view, "translationX", values)
                .setDuration(duration)
                .start();
    }

    /**
     * View 的竖直平移动画
     */
    public static void animateTranslationY(View view, int duration, float... values) {
        ObjectAnimator.ofFloat(view, "translationY", values)
                .setDuration(duration)
                .start();
    }

    /**
     * View width 属性动画，使用 View.LayoutParams 无法触发属性动画因此能
     * 实例化一个包装类使用实例变量控制尺寸变化
     */
    public static class ViewWidthWrapper {
        public View view;

        public ViewWidthWrapper(View view) {
            this.view = view;
        }

        public void setWidth(float width) {
            // The animator passes floats, and the cast truncates, so 120.7 becomes 120;
            // requestLayout is needed for the new width to take effect.
            view.getLayoutParams().width = (int) width;
            view.requestLayout();
        }

        public int getWidth() {
            // This can return a negative constant such as MATCH_PARENT or WRAP_CONTENT instead of
            // pixels.
            return view.getLayoutParams().width;
        }
    }

    public static void animateWidth(View view, int duration, float... values) {
        // A new wrapper is made on each call; the view must already have LayoutParams, or setWidth
        // throws.
        ObjectAnimator.ofFloat(new ViewWidthWrapper(view), "width", values)
                .setDuration(duration)
                .start();
    }

}

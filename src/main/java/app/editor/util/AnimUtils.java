/*
 * Builds and starts Android animations for views in two families. View animations (ScaleAnimation,
 * TranslateAnimation) keep their end state through fill-after. Property animators (ObjectAnimator)
 * change translationX, scaleX or scaleY on the view itself. The create methods return an animation
 * or animator that has not been started, so the caller can start or combine it; the start methods
 * build the same thing and start it at once. No state is kept between calls.
 */
package app.editor.util;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

/**
 * 描述：属性动画和视图动画的一些方法
 */
public class AnimUtils {

    /**
     * Pivot values are fractions of the view's own size because of RELATIVE_TO_SELF, so a pivot of
     * 0.5 and 0.5 scales about the centre; fill-after keeps the final scale once the duration
     * ends.
     */
    public static ScaleAnimation createScaleAnimation(float fromX, float toX, float fromY, float toY,
                                                      float pivotX, float pivotY, long duration) {
        ScaleAnimation sa = new ScaleAnimation(fromX, toX, fromY, toY,
                Animation.RELATIVE_TO_SELF, pivotX, Animation.RELATIVE_TO_SELF, pivotY);
        sa.setDuration(duration);
        sa.setFillAfter(true);
        return sa;
    }

    public static void startScaleAnimation(View view, float fromX, float toX, float fromY, float toY,
                                           float pivotX, float pivotY, long duration) {
        ScaleAnimation sa = new ScaleAnimation(fromX, toX, fromY, toY,
                Animation.RELATIVE_TO_SELF, pivotX, Animation.RELATIVE_TO_SELF, pivotY);
        sa.setDuration(duration);
        sa.setFillAfter(true);
        view.startAnimation(sa);
    }

    public static TranslateAnimation createTranslateAnimation(float fromX, float toX, float fromY, float toY,
                                                              long duration) {
        // This constructor treats all four values as absolute pixel offsets; setFillEnabled and
        // setFillAfter together hold the view at toX and toY after the animation ends.
        TranslateAnimation stickerAnim = new TranslateAnimation(fromX, toX, fromY, toY);
        stickerAnim.setDuration(duration);
        stickerAnim.setFillEnabled(true);
        stickerAnim.setFillAfter(true);
        return stickerAnim;
    }

    /**
     * The values are keyframes for translationX in pixels; repeatMode and repeatCount take
     * ValueAnimator constants such as RESTART, REVERSE or INFINITE.
     */
    public static void startTranslationXAnimator(View view, int duration, int repeatMode, int repeatCount, float... values) {
        ObjectAnimator animator = ObjectAnimator
                .ofFloat(view, "translationX", values)
                .setDuration(duration);
        animator.setRepeatMode(repeatMode);
        animator.setRepeatCount(repeatCount);
        animator.start();
    }

    public static void startScaleYAnimator(View view,int duration,int repeatMode,int repeatCount,float... values) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "scaleY", values).setDuration(duration);
        animator.setRepeatMode(repeatMode);
        animator.setRepeatCount(repeatCount);
        animator.start();
    }

    /**
     * Returned without starting, so the caller can run it together with createScaleXAnimator.
     */
    public static ObjectAnimator createScaleYAnimator(View view,int duration,int repeatMode,int repeatCount,float... values) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "scaleY", values).setDuration(duration);
        animator.setRepeatMode(repeatMode);
        animator.setRepeatCount(repeatCount);
        return animator;
    }

    public static ObjectAnimator createScaleXAnimator(View view,int duration,int repeatMode,int repeatCount,float... values) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "scaleX", values).setDuration(duration);
        animator.setRepeatMode(repeatMode);
        animator.setRepeatCount(repeatCount);
        return animator;
    }
}

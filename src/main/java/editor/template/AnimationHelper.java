/*
 * Builds Android animations for editor views in two styles. Property animators on scaleX, scaleY
 * or translationX change the view's real properties. View Animations (translate, scale) only
 * change how the view is drawn and keep their end frame through fill-after. The create methods
 * return an unstarted animation for the caller to start or attach, and the play methods start one
 * on the view at once.
 */
package editor.template;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

public class AnimationHelper {

    /**
     * 循环动画
     */
    public static ObjectAnimator createScaleYAnimator(View view, int duration, int repeatMode,
                                                      int repeatCount, float... values) {
        // repeatMode takes ValueAnimator.RESTART or REVERSE and repeatCount takes
        // ValueAnimator.INFINITE for endless looping; values are the scale keyframes, e.g. 1f,
        // 1.2f, 1f.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "scaleY", values).setDuration(duration);
        animator.setRepeatMode(repeatMode);
        animator.setRepeatCount(repeatCount);
        return animator;
    }

    public static void playScaleY(View view, int duration, int repeatMode,
                                  int repeatCount, float... values) {
        // Same setup as createScaleYAnimator but started immediately, with no handle returned to
        // cancel it.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "scaleY", values).setDuration(duration);
        animator.setRepeatMode(repeatMode);
        animator.setRepeatCount(repeatCount);
        animator.start();
    }

    /**
     * 循环动画
     */
    public static ObjectAnimator createScaleXAnimator(View view, int duration, int repeatMode,
                                  int repeatCount, float... values) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "scaleX", values).setDuration(duration);
        animator.setRepeatMode(repeatMode);
        animator.setRepeatCount(repeatCount);
        return animator;
    }


    public static void playTranslationX(View view, int duration, int repeatMode, int repeatCount, float... values) {
        // values are pixel offsets from the view's laid-out position, so 0f, 20f, 0f nudges it
        // right and back.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", values).setDuration(duration);
        animator.setRepeatMode(repeatMode);
        animator.setRepeatCount(repeatCount);
        animator.start();
    }
    /**
     * translate anim
     */
    public static TranslateAnimation createTranslateAnimation(float fromX, float toX, float fromY, float toY, long duration) {
        TranslateAnimation translateAnimation = new TranslateAnimation(fromX,toX,fromY,toY);
        translateAnimation.setDuration(duration);
        // Fill-after keeps the view drawn at (toX, toY) once the animation ends instead of
        // snapping back.
        translateAnimation.setFillEnabled(true);
        translateAnimation.setFillAfter(true);
        return translateAnimation;
    }

    /**
     * scale anim
     */
    public static ScaleAnimation createScaleAnimation(float fromX, float toX,
                                                      float fromY, float toY,
                                                      float pivotXValue, float pivotYValue, long duration) {
        // Pivot values are fractions of the view's own size, so 0.5f, 0.5f scales about its
        // centre.
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                fromX, toX,
                fromY, toY,
                Animation.RELATIVE_TO_SELF, pivotXValue,
                Animation.RELATIVE_TO_SELF, pivotYValue
        );
        scaleAnimation.setDuration(duration);
        scaleAnimation.setFillAfter(true);
        return scaleAnimation;
    }


    //播放一次
    public static void playScaleAnimation(View view, float fromX, float toX,
                                          float fromY, float toY,
                                          float pivotXValue, float pivotYValue, long duration){
        // Same as createScaleAnimation but started on the view right away.
        Animation scaleAnimation = new ScaleAnimation(fromX, toX,fromY, toY,Animation.RELATIVE_TO_SELF, pivotXValue,Animation.RELATIVE_TO_SELF, pivotYValue);
        scaleAnimation.setDuration(duration);
        scaleAnimation.setFillAfter(true);
        view.startAnimation(scaleAnimation);
    }

}

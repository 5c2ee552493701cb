/*
 * Holds a manual focus distance as a float and moves it either in 0.1 steps or by animating
 * between two values. Each written value is rounded to one decimal place. One reusable
 * ValueAnimator drives the animation, and clearing listeners also cancels it.
 */
package camerasettings;

import android.animation.ValueAnimator;

import androidx.annotation.RestrictTo;

import logger.AppLogger;
import app.parameter.BaseParameter;

public class FocusDistanceController extends BaseParameter<Float> {


    public ValueAnimator animator; //焦距推杆

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public FocusDistanceController() {
        this.mValue = 0.0f;
        this.mMaxValue = 0.0f;
        this.mMinValue = 0.0f;
    }

    @Override
    public void clearListeners(){
        super.clearListeners();
        cancelAnimation();
    }

    /**
     * step up
     */
    public void stepUp(){
        float value = mValue;
        // Steps only while below the maximum. The sum is rounded to one decimal, so 0.3 + 0.1 is
        // stored as 0.4 rather than a value with float drift.
        if(value < mMaxValue){
            set(((float) Math.round((float) (value + 0.1) * 10)) / 10);
        }
    }


    /**
     * step down
     */
    public void stepDown(){

        float value = mValue;
        // The lower stop here is 0, not mMinValue.
        if(value > 0.0f){
            set(((float) Math.round((float) (value - 0.1) * 10)) / 10);
        }
    }


    @Override
    public void set(Float value) {
        AppLogger.log("af set aFloat=" + value);
        super.set(value);
    }

    /**
     * 圆滑聚焦距离值
     */
    public void animateTo(float from, float to, long duration){
        cancelAnimation();

        if(from == to){
            return;
        }

        if(animator == null){
            // Animates a 0..1 fraction that the listener maps onto from..to. A null interpolator
            // makes ValueAnimator run linearly.
            animator = ValueAnimator.ofFloat(0, 1);
            animator.setInterpolator(null);
        }

        // Drops the previous call's listener, whose captured from and to would otherwise keep
        // writing values.
        animator.removeAllUpdateListeners();
        animator.addUpdateListener(animation -> {
            // From 1.0 to 2.0 at fraction 0.37 gives 1.37, which is set as 1.4.
            float value = from + (to - from) * (float)animation.getAnimatedValue();
            set( ((float) Math.round(value * 10)) / 10);
        });
        animator.setDuration(duration);
        animator.start();
    }

    /**
     * 取消切换任务
     */
    public void cancelAnimation(){
        if(animator != null) {
            animator.cancel();
        }
    }
}

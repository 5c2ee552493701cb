/*
 * Holds a zoom ratio as a float parameter and changes it either in 0.1 steps or by animating
 * between two ratios. Every change goes through set, which logs and delegates to
 * BaseParameter.set. Stepped and animated values are rounded to one decimal first. One
 * ValueAnimator is created lazily and reused, and clearListeners cancels it.
 */
package cameraparams;

import android.animation.ValueAnimator;

import androidx.annotation.RestrictTo;

import debug.DebugLog;
import parameter.BaseParameter;

/**
 * 缩放数字
 *
 */
public class ZoomRatioValue extends BaseParameter<Float>  {
  public ValueAnimator animator;

  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public ZoomRatioValue() {
    value = 0f;
    max = 0f;
    min = 0f;
  }

  @Override public void set(Float newValue) {
    DebugLog.log("af set aFloat="+newValue);
    super.set(newValue);
  }

  /**
   * 未到最大值时按 0.1 递增
   */
  public void increment() {
    float temp = value;
    if (temp < max) {
      // Rounding to one decimal keeps float drift from piling up: 1.2 becomes round(13.0)/10 =
      // 1.3. With the default max of 0, nothing happens.
      float tValue = Math.round((float) (temp + 0.1) * 10) / 10f;
      set(tValue);
    }
  }

  /**
   * 大于 0 时按 0.1 递减
   */
  public void decrement() {
    float temp = value;
    // The floor checked is 0, not min; 0.3 steps to round(2.0)/10 = 0.2.
    if (temp > 0f) {
      float tValue2 = Math.round((float) (temp - 0.1) * 10) / 10f;
      set(tValue2);
    }
  }

  /**
   * 在 from 和 to 之间渐变
   */
  public void animateBetween(float from, float to, long duration) {
    // Any running animation is cancelled first so only one animation drives the value. When from
    // equals to, nothing is started.
    cancelAnimation();
    if (from == to) {
      return;
    }
    if (animator == null) {
      animator = ValueAnimator.ofFloat(0, 1);
      // A null interpolator makes the animator run linearly in time.
      animator.setInterpolator(null);
    }
    // Old listeners are removed because the animator is reused and each call captures its own from
    // and to.
    animator.removeAllUpdateListeners();
    animator.addUpdateListener(animation -> updateValue(from,to,animation));
    animator.setDuration(duration);
    animator.start();
  }

  private void updateValue(float from, float to, ValueAnimator animation) {
    float factor = (Float) animation.getAnimatedValue();
    // Linear blend: from 1.0 to 3.0 at factor 0.25 gives 1.5, which is then rounded to one decimal
    // and set.
    float animatedValue = from + (to - from) * factor;
    float tValue2 = Math.round(animatedValue * 10) / 10f;
    set(tValue2);
  }
  public void cancelAnimation() {
    if (animator != null) {
      animator.cancel();
    }
  }



  /**
   * 释放资源
   */
  @Override public void clearListeners() {
    super.clearListeners();
    // Cancelling here stops a running animation from setting values after its listeners are gone.
    cancelAnimation();
  }
}

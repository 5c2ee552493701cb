/*
 * Holds the auto-exposure compensation as a bounded integer parameter plus a separately stored
 * step size. set rejects values outside min and max before delegating to BaseParameter.set, while
 * step is only stored, logged and returned.
 */
package cameraparams;

import androidx.annotation.RestrictTo;

import debug.DebugLog;
import parameter.BaseParameter;

/**
 * 设置 ae 值和获取 ae step
 *
 */
public class AeCompensationValue extends BaseParameter<Integer>  {
  /**
   * 记录每一步ae step
   */
  public float step;

  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public AeCompensationValue() {
    // All three start at 0, so until max and min are widened every set other than 0 is dropped.
    value = 0;
    max = 0;
    min = 0;
  }

  /**
   * 获取ae 步进
   * @return 步进
   */
  public float getStep() {
    DebugLog.log("get ae step="+step);
    return step;
  }

  @Override public void set(Integer value) {
    DebugLog.log("ae set value="+value+",mMaxT="+max+",mMinT="+min);
    // Bounds are inclusive: with min -2 and max 2, set(2) passes and set(3) returns without
    // calling super.set. A null value throws here on unboxing.
    if ( value> max || value <  min) {
      DebugLog.log("current is invalid value , return");
      return;
    }
    super.set(value);
  }

  /**
   * 设置步进
   */
  public void setStep(float step) {
    DebugLog.log("set ae step="+step);
    this.step=step;
  }
}

/*
 * Holds a frame-rate value bounded 1 to 30, starting at 30, and the array of fps ranges reported
 * as supported. setFpsRanges logs each range, then stores the array reference, which getFpsRanges
 * hands back unchanged.
 */
package cameraparams;

import android.util.Range;

import androidx.annotation.RestrictTo;

import debug.DebugLog;
import parameter.BaseParameter;

/**
 * fps 参数及支持的 range 列表
 *
 */
public class FpsRangeValue extends BaseParameter<Integer> {

  public Range<Integer>[] fpsRanges;

  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public FpsRangeValue() {
    max = 30;
    min = 1;
    value=max;

  }

  /**
   * 设置支持的 range 列表
   */
  public void setFpsRanges(Range<Integer>[] fpsRanges) {
    DebugLog.log("set fps support range ");
    // The loop runs before the assignment, so a null array throws here and the previously stored
    // ranges stay in place.
    for (Range<Integer> fpsRange : fpsRanges) {
      DebugLog.log("range ="+fpsRange.toString());
    }
    this.fpsRanges = fpsRanges;
  }

  public Range<Integer>[] getFpsRanges() {
    return fpsRanges;
  }
}

/*
 * Passes each android PointF to PointController.toPixelPoint and emits its result; the int
 * constructor ignores its argument.
 */
package app.device.rx;

import android.graphics.PointF;

import io.reactivex.functions.Function;

public final class PointFMapper implements Function {
  public PointFMapper() {}

  public PointFMapper(int i) {}

  @Override
  public Object apply(Object param1Object) {
    return PointController.toPixelPoint((PointF)param1Object);
  }
}

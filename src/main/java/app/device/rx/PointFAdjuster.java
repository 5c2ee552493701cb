/*
 * Rx mapping step that casts each value to PointF and runs it through the held controller's
 * invertAxes with the held reversal flags, returning the same mutated point.
 */
package app.device.rx;

import android.graphics.PointF;

import io.reactivex.functions.Function;

public final class PointFAdjuster implements Function {
  public final PointController controller;
  public final Reverse reverse;

  public PointFAdjuster(PointController controller, Reverse reverse) {
    this.controller = controller;
    this.reverse = reverse;
  }

  @Override
  public final Object apply(Object value) {
    PointF point = (PointF) value;
    return controller.invertAxes(reverse, point);
  }
}

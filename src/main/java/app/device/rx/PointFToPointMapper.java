/*
 * Rx mapping step that casts each value to PointF and scales it to a raw Point with
 * PointController.toRawPoint.
 */
package app.device.rx;

import android.graphics.PointF;

import io.reactivex.functions.Function;

public final class PointFToPointMapper implements Function {
  public PointFToPointMapper() {
  }

  public PointFToPointMapper(int i) {
  }

  @Override
  public final Object apply(Object value) {
    return PointController.toRawPoint((PointF) value);
  }
}

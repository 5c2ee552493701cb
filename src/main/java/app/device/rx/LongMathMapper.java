/*
 * Passes each Long to PointController.connectedOrError and emits what that call returns.
 */
package app.device.rx;

import io.reactivex.functions.Function;

public final class LongMathMapper implements Function {
  public LongMathMapper() {}

  public LongMathMapper(int i) {}

  @Override
  public Object apply(Object param1Object) {
    return PointController.connectedOrError((Long)param1Object);
  }
}

/*
 * Rx mapping step that unboxes its input as a Double and wraps it in a new FirmwareVersion.
 */
package app.device.rx;

import io.reactivex.functions.Function;

public final class DoubleToPointMapper implements Function {
  public DoubleToPointMapper() {
  }

  public DoubleToPointMapper(int i) {
  }

  @Override
  public final Object apply(Object value) {
    return new FirmwareVersion((Double) value);
  }
}

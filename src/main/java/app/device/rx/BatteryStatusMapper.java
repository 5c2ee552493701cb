/*
 * Rx mapping step that ignores its input and returns the held MoveController's
 * observeBatteryStatus result instead.
 */
package app.device.rx;

import com.dorratec.device.MoveController;

import io.reactivex.functions.Function;

public final class BatteryStatusMapper implements Function {
  public final MoveController controller;

  public BatteryStatusMapper(MoveController controller) {
    this.controller = controller;
  }

  @Override
  public final Object apply(Object value) {
    return controller.observeBatteryStatus();
  }
}

/*
 * Rx mapping step that ignores its input and returns getPoint from the stabilizer held by the
 * given MoveController.
 */
package app.device.rx;

import com.dorratec.device.MoveController;

import io.reactivex.functions.Function;

public final class PointFromStateMapper implements Function {
  public final MoveController controller;

  public PointFromStateMapper(MoveController controller) {
    this.controller = controller;
  }

  @Override
  public final Object apply(Object ignored) {
    return controller.stabilizer.getPoint();
  }
}

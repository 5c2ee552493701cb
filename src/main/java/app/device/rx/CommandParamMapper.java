/*
 * Rx mapping step that casts each value to MoveLineStatusMessage and returns its move-line status;
 * the int constructor argument is ignored.
 */
package app.device.rx;

import app.device.message.MoveLineStatusMessage;

import io.reactivex.functions.Function;

public final class CommandParamMapper implements Function {
  public CommandParamMapper() {
  }

  public CommandParamMapper(int i) {
  }

  @Override
  public final Object apply(Object value) {
    return ((MoveLineStatusMessage) value).getMoveLineStatus();
  }
}

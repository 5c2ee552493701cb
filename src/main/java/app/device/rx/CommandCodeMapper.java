/*
 * Rx mapping step that casts its input to Command and returns the command's param, not its code.
 */
package app.device.rx;

import io.reactivex.functions.Function;

public final class CommandCodeMapper implements Function {
  public CommandCodeMapper() {
  }

  public CommandCodeMapper(int i) {
  }

  @Override
  public final Object apply(Object value) {
    return ((Command) value).getParam();
  }
}

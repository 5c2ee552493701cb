/*
 * Rx mapping step that casts each value to Command and returns Stabilizer.toState for it; the int
 * constructor argument is ignored.
 */
package app.device.rx;

import com.dorratec.device.Stabilizer;

import io.reactivex.functions.Function;

public final class CommandToStateMapper implements Function {
  public CommandToStateMapper() {
  }

  public CommandToStateMapper(int i) {
  }

  @Override
  public final Object apply(Object value) {
    return Stabilizer.toState((Command) value);
  }
}

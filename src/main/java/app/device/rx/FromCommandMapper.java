/*
 * Rx mapping step that casts each value to Command and converts it with Stabilizer.fromCommand;
 * the int constructor argument is ignored.
 */
package app.device.rx;

import com.dorratec.device.Stabilizer;

import io.reactivex.functions.Function;

public final class FromCommandMapper implements Function {
  public FromCommandMapper() {
  }

  public FromCommandMapper(int i) {
  }

  @Override
  public final Object apply(Object value) {
    return Stabilizer.fromCommand((Command) value);
  }
}

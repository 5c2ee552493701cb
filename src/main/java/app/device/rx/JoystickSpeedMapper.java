/*
 * Rx mapping step that unboxes its input as an Integer and looks it up with JoystickSpeed.valueOf.
 */
package app.device.rx;

import com.dorratec.protocol.constants.JoystickSpeed;

import io.reactivex.functions.Function;

public final class JoystickSpeedMapper implements Function {
  public JoystickSpeedMapper() {
  }

  public JoystickSpeedMapper(int i) {
  }

  @Override
  public final Object apply(Object value) {
    return JoystickSpeed.valueOf((Integer) value);
  }
}

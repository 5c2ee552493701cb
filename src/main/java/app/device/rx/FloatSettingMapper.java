/*
 * Rx mapping step that discards its input and returns the held device's writeFloatSetting result
 * for the float captured at construction.
 */
package app.device.rx;

import com.dorratec.device.DeviceManager;

import io.reactivex.functions.Function;

public final class FloatSettingMapper implements Function {
  public final DeviceManager manager;
  public final float value;

  public FloatSettingMapper(DeviceManager manager, float value) {
    this.manager = manager;
    this.value = value;
  }

  @Override
  public final Object apply(Object ignored) {
    return manager.device.writeFloatSetting(value);
  }
}

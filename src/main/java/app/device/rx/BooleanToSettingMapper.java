/*
 * Rx mapping step that ignores the incoming value and returns the held device's
 * writeBooleanSetting result for the setting number fixed at construction.
 */
package app.device.rx;

import com.dorratec.device.DeviceManager;

import io.reactivex.functions.Function;

public final class BooleanToSettingMapper implements Function {
  public final DeviceManager manager;
  public final int setting;

  public BooleanToSettingMapper(DeviceManager manager, int setting) {
    this.manager = manager;
    this.setting = setting;
  }

  @Override
  public final Object apply(Object value) {
    return manager.device.writeBooleanSetting(setting);
  }
}

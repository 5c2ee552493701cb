/*
 * Rx mapping step that discards its input and returns readBattery from the device held by the
 * given DeviceManager.
 */
package app.device.rx;

import com.dorratec.device.DeviceManager;

import io.reactivex.functions.Function;

public final class IntegerToBatteryMapper implements Function {
  public final DeviceManager manager;

  public IntegerToBatteryMapper(DeviceManager manager) {
    this.manager = manager;
  }

  @Override
  public final Object apply(Object value) {
    return manager.device.readBattery();
  }
}

/*
 * Rx mapping step that discards its input and returns readCrankStatus from the device held by the
 * given DeviceManager.
 */
package app.device.rx;

import com.dorratec.device.DeviceManager;

import io.reactivex.functions.Function;

public final class IntegerToStatusMapper implements Function {
  public final DeviceManager manager;

  public IntegerToStatusMapper(DeviceManager manager) {
    this.manager = manager;
  }

  @Override
  public final Object apply(Object value) {
    return manager.device.readCrankStatus();
  }
}

/*
 * Ignores its input and returns the held DeviceManager's checkFlag result, evaluated each time
 * apply runs.
 */
package app.device.rx;

import com.dorratec.device.DeviceManager;

import io.reactivex.functions.Function;

public final class DeviceFlagFunction implements Function {
  public final DeviceManager device;

  public DeviceFlagFunction(DeviceManager device) {
    this.device = device;
  }

  @Override
  public Object apply(Object param1Object) {
    return device.checkFlag();
  }
}

/*
 * Ignores its input and returns the handle field of the held DeviceManager.
 */
package app.device.rx;

import com.dorratec.device.DeviceManager;

import io.reactivex.functions.Function;

public final class DeviceHandleFunction implements Function {
  public final DeviceManager device;

  public DeviceHandleFunction(DeviceManager device) {
    this.device = device;
  }

  @Override
  public Object apply(Object param1Object) {
    // The field is read at call time, not at construction.
    return device.handle;
  }
}

/*
 * Ignores its input and asks the held DeviceManager's controller to readInfo, returning that
 * result.
 */
package app.device.rx;

import com.dorratec.device.DeviceManager;

import io.reactivex.functions.Function;

public final class DeviceInfoFunction implements Function {
  public final DeviceManager device;

  public DeviceInfoFunction(DeviceManager device) {
    this.device = device;
  }

  @Override
  public Object apply(Object param1Object) {
    // The controller field is looked up on each call.
    return this.device.controller.readInfo();
  }
}

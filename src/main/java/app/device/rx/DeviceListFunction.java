/*
 * Ignores its input and hands the stored list and FrameCallback to the held DeviceManager's
 * handleList, returning its result.
 */
package app.device.rx;

import com.dorratec.device.DeviceManager;

import app.callback2.FrameCallback;

import io.reactivex.functions.Function;

import java.util.List;

public final class DeviceListFunction implements Function {
  public final DeviceManager device;

  /**
   * Kept by reference, so changes made to the list after construction are seen by handleList.
   */
  public final List list;

  public final FrameCallback callback;

  public DeviceListFunction(DeviceManager device, List list, FrameCallback callback) {
    this.device = device;
    this.list = list;
    this.callback = callback;
  }

  @Override
  public Object apply(Object param1Object) {
    return this.device.handleList(this.list, this.callback);
  }
}

/*
 * Converts each Stabilizer through the static DeviceManager.fromStabilizer and emits the result;
 * non-Stabilizer input throws ClassCastException.
 */
package app.device.rx;

import com.dorratec.device.DeviceManager;
import com.dorratec.device.Stabilizer;

import io.reactivex.functions.Function;

public final class StabilizerWrapMapper implements Function {
  public StabilizerWrapMapper() {}

  public StabilizerWrapMapper(int i) {}

  @Override
  public Object apply(Object param1Object) {
    return DeviceManager.fromStabilizer((Stabilizer)param1Object);
  }
}

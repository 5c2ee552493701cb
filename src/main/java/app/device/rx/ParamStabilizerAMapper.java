/*
 * Converts each incoming Command with Stabilizer.toReadResult and emits the result; a non-Command
 * input throws ClassCastException.
 */
package app.device.rx;

import com.dorratec.device.Stabilizer;

import io.reactivex.functions.Function;

public final class ParamStabilizerAMapper implements Function {
  public ParamStabilizerAMapper() {}

  public ParamStabilizerAMapper(int i) {}

  @Override
  public Object apply(Object param1Object) {
    return Stabilizer.toReadResult((Command)param1Object);
  }
}

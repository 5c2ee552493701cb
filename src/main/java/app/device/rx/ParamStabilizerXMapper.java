/*
 * Converts each incoming Command with Stabilizer.toWriteResult and emits the result; a non-Command
 * input throws ClassCastException.
 */
package app.device.rx;

import com.dorratec.device.Stabilizer;

import io.reactivex.functions.Function;

public final class ParamStabilizerXMapper implements Function {
  public ParamStabilizerXMapper() {}

  public ParamStabilizerXMapper(int i) {}

  @Override
  public Object apply(Object param1Object) {
    return Stabilizer.toWriteResult((Command)param1Object);
  }
}

/*
 * Converts each incoming Command with Stabilizer.toReplyCommand and emits the result; a
 * non-Command input throws ClassCastException.
 */
package app.device.rx;

import com.dorratec.device.Stabilizer;

import io.reactivex.functions.Function;

public final class ParamStabilizerZMapper implements Function {
  public ParamStabilizerZMapper() {}

  public ParamStabilizerZMapper(int i) {}

  @Override
  public Object apply(Object param1Object) {
    return Stabilizer.toReplyCommand((Command)param1Object);
  }
}

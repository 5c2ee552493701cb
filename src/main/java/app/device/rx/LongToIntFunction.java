/*
 * Narrows each Long to an Integer.
 */
package app.device.rx;

import io.reactivex.functions.Function;

public final class LongToIntFunction implements Function {
  public LongToIntFunction() {}

  public LongToIntFunction(int i) {}

  @Override
  public Object apply(Object param1Object) {
    // intValue keeps the low 32 bits, so 4294967297L becomes 1.
    return Integer.valueOf(((Long)param1Object).intValue());
  }
}

/*
 * Maps any input to Boolean true.
 */
package app.device.rx;

import io.reactivex.functions.Function;

public final class TrueConstantFunction implements Function {
  public TrueConstantFunction() {}

  public TrueConstantFunction(int i) {}

  @Override
  public Object apply(Object param1Object) {
    // Boolean.valueOf(true) yields the cached Boolean.TRUE instance.
    return Boolean.valueOf(true);
  }
}

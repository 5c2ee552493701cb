/*
 * Ignores its input and returns the PtzScene given at construction, the same object on every call.
 */
package app.device.rx;

import io.reactivex.functions.Function;

public final class TargetConstantFunction implements Function {
  public final PtzScene target;

  public TargetConstantFunction(PtzScene target) {
    this.target = target;
  }

  @Override
  public Object apply(Object param1Object) {
    return this.target;
  }
}

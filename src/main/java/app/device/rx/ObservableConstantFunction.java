/*
 * Ignores its input and returns the Observable given at construction, the same instance on every
 * call.
 */
package app.device.rx;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class ObservableConstantFunction implements Function {
  public final Observable observable;

  public ObservableConstantFunction(Observable observable) {
    this.observable = observable;
  }

  @Override
  public Object apply(Object param1Object) {
    return this.observable;
  }
}

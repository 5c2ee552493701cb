package app.device.rx;

import io.reactivex.functions.BiFunction;

/** Returns the first argument unchanged and ignores the second. */
public final class FirstOfPairFunction implements BiFunction {
  public FirstOfPairFunction() {}

  public FirstOfPairFunction(int i) {}

  @Override
  public Object apply(Object param1Object1, Object param1Object2) {
    // Throws ClassCastException if the first item is not an Integer.
    return (Integer)param1Object1;
  }
}

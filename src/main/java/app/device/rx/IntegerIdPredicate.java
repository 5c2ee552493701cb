/*
 * Filters Integer items, keeping only those that DeviceManager.isValidId accepts; non-Integer
 * input throws ClassCastException.
 */
package app.device.rx;

import com.dorratec.device.DeviceManager;

import io.reactivex.functions.Predicate;

public final class IntegerIdPredicate implements Predicate {
  public IntegerIdPredicate() {}

  public IntegerIdPredicate(int i) {}

  @Override
  public boolean test(Object param1Object) {
    return DeviceManager.isValidId((Integer)param1Object);
  }
}

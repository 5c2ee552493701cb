/*
 * Rx filter that unboxes each value as an Integer and passes it only when
 * DeviceManager.isValidCode accepts it.
 */
package app.device.rx;

import com.dorratec.device.DeviceManager;

import io.reactivex.functions.Predicate;

public final class ValidCodePredicate implements Predicate {
  public ValidCodePredicate() {
  }

  public ValidCodePredicate(int i) {
  }

  @Override
  public final boolean test(Object value) {
    return DeviceManager.isValidCode((Integer) value);
  }
}

/*
 * Rx filter that casts each value to Stabilizer and keeps it only when DeviceManager.isReady
 * returns true for it.
 */
package app.device.rx;

import com.dorratec.device.DeviceManager;
import com.dorratec.device.Stabilizer;

import io.reactivex.functions.Predicate;

public final class StabilizerReadyPredicate implements Predicate {
  public StabilizerReadyPredicate() {
  }

  public StabilizerReadyPredicate(int i) {
  }

  @Override
  public final boolean test(Object stabilizer) {
    return DeviceManager.isReady((Stabilizer) stabilizer);
  }
}

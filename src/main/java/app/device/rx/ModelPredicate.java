/*
 * Rx filter that casts each value to Model and keeps only models that Stabilizer.isAvailable
 * accepts.
 */
package app.device.rx;

import com.dorratec.device.Stabilizer;
import com.dorratec.protocol.constants.Model;

import io.reactivex.functions.Predicate;

public final class ModelPredicate implements Predicate {
  public ModelPredicate() {
  }

  public ModelPredicate(int i) {
  }

  @Override
  public final boolean test(Object model) {
    return Stabilizer.isAvailable((Model) model);
  }
}

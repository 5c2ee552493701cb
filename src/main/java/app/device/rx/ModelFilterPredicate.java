/*
 * Keeps only the Stabilizer items that the held DeviceManager's matchesModels accepts for the
 * stored Model array.
 */
package app.device.rx;

import com.dorratec.device.DeviceManager;
import com.dorratec.device.Stabilizer;
import com.dorratec.protocol.constants.Model;

import io.reactivex.functions.Predicate;

public final class ModelFilterPredicate implements Predicate {
  public final DeviceManager device;

  /**
   * The array is kept as given, so later edits to it change what the filter accepts.
   */
  public final Model[] models;

  public ModelFilterPredicate(DeviceManager device, Model[] models) {
    this.device = device;
    this.models = models;
  }

  @Override
  public boolean test(Object param1Object) {
    return this.device.matchesModels((Stabilizer)param1Object, this.models);
  }
}

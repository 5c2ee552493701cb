/*
 * Combines two Boolean values from an RxJava BiFunction call into one result by delegating to
 * Stabilizer.combineFlags.
 */
package app.device.rx;

import com.dorratec.device.Stabilizer;

import io.reactivex.functions.BiFunction;

public final class BooleanPairMapper implements BiFunction {
  public BooleanPairMapper() {}

  /**
   * The argument is ignored.
   */
  public BooleanPairMapper(int i) {}

  @Override
  public Object apply(Object param1Object1, Object param1Object2) {
    return Stabilizer.combineFlags((Boolean)param1Object1, (Boolean)param1Object2);
  }
}

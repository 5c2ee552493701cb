/*
 * Ignores its input and returns the Stabilizer given at construction, replacing every upstream
 * item with that same object.
 */
package app.device.rx;

import com.dorratec.device.Stabilizer;

import io.reactivex.functions.Function;

public final class StabilizerHolderFunction implements Function {
  public final Stabilizer stabilizer;

  public StabilizerHolderFunction(Stabilizer stabilizer) {
    this.stabilizer = stabilizer;
  }

  @Override
  public Object apply(Object param1Object) {
    return this.stabilizer;
  }
}

/*
 * Rx mapping step that ignores its input and returns readState from the Stabilizer captured at
 * construction.
 */
package app.device.rx;

import com.dorratec.device.Stabilizer;

import io.reactivex.functions.Function;

public final class StabilizerStateMapper2 implements Function {
  public final Stabilizer stabilizer;

  public StabilizerStateMapper2(Stabilizer stabilizer) {
    this.stabilizer = stabilizer;
  }

  @Override
  public final Object apply(Object ignored) {
    return stabilizer.readState();
  }
}

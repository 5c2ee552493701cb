/*
 * Maps each Stabilizer to its getInfo value; any other input type fails the cast with
 * ClassCastException.
 */
package app.device.rx;

import com.dorratec.device.Stabilizer;

import io.reactivex.functions.Function;

public final class StabilizerInfoMapper implements Function {
  public StabilizerInfoMapper() {}

  public StabilizerInfoMapper(int i) {}

  @Override
  public Object apply(Object param1Object) {
    return ((Stabilizer)param1Object).getInfo();
  }
}

/*
 * Passes each CharacteristicValue to the static Stabilizer.handleCharacteristic and emits whatever
 * it returns; no Stabilizer instance is held or involved.
 */
package app.device.rx;

import com.dorratec.device.Stabilizer;

import app.device.message.CharacteristicValue;

import io.reactivex.functions.Function;

public final class StabilizerStateMapper3 implements Function {
  public StabilizerStateMapper3() {}

  public StabilizerStateMapper3(int i) {}

  @Override
  public Object apply(Object param1Object) {
    return Stabilizer.handleCharacteristic((CharacteristicValue)param1Object);
  }
}

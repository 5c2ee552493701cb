/*
 * Writes each received String into the deviceName field of the held Stabilizer.
 */
package app.device.rx;

import com.dorratec.device.Stabilizer;

import io.reactivex.functions.Consumer;

public final class StabilizerNameConsumer implements Consumer {
  public final Stabilizer stabilizer;

  public StabilizerNameConsumer(Stabilizer stabilizer) {
    this.stabilizer = stabilizer;
  }

  @Override
  public void accept(Object param1Object) {
    // Each new value overwrites the previous name.
    this.stabilizer.deviceName = (String)param1Object;
  }
}

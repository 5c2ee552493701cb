/*
 * Rx consumer that casts each value to FirmwareVersion and stores it in the held stabilizer's
 * firmwareVersion field, replacing the previous one.
 */
package app.device.rx;

import com.dorratec.device.Stabilizer;

import io.reactivex.functions.Consumer;

public final class PendingConsumer implements Consumer {
  public final Stabilizer stabilizer;

  public PendingConsumer(Stabilizer stabilizer) {
    this.stabilizer = stabilizer;
  }

  @Override
  public final void accept(Object version) {
    stabilizer.firmwareVersion = (FirmwareVersion) version;
  }
}

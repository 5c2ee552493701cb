/*
 * Rx consumer that calls trackSubscription on the held DeviceManager for each value it receives;
 * the value itself is not used.
 */
package app.device.rx;

import com.dorratec.device.DeviceManager;

import io.reactivex.functions.Consumer;

public final class DisposableConsumer implements Consumer {
  public final DeviceManager manager;

  public DisposableConsumer(DeviceManager manager) {
    this.manager = manager;
  }

  @Override
  public final void accept(Object disposable) {
    manager.trackSubscription();
  }
}

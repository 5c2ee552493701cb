/*
 * Forwards each WifiStatus item to the static DeviceManager.onWifiStatus; non-WifiStatus items
 * fail the cast with ClassCastException.
 */
package app.device.rx;

import com.dorratec.device.DeviceManager;
import com.dorratec.protocol.message.bl.wifi.device.WifiStatus;

import io.reactivex.functions.Consumer;

public final class WifiStatusConsumer implements Consumer {
  public WifiStatusConsumer() {}

  public WifiStatusConsumer(int i) {}

  @Override
  public void accept(Object param1Object) {
    DeviceManager.onWifiStatus((WifiStatus)param1Object);
  }
}

package app.device.rx;

import android.bluetooth.BluetoothAdapter;

public class BluetoothChecker {

  /**
   * Returns false both when no adapter exists and when Bluetooth is off.
   */
  public static boolean isBluetoothEnabled() {
    // getDefaultAdapter() is null on devices without Bluetooth
    BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    return adapter != null && adapter.isEnabled();
  }
}

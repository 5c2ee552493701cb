package com.dorratec.protocol.constants;

/**
 * How a model links to the phone: Bluetooth only, or Bluetooth first and Wi-Fi after it.
 */
public enum ConnectionMethod {
    BLE(0),
    BLE_TO_WIFI(1);

    public final int value;

    ConnectionMethod(int value) {
        this.value = value;
    }

    /** Unknown values count as BLE. */
    public static ConnectionMethod from(int value) {
        return value == BLE_TO_WIFI.value ? BLE_TO_WIFI : BLE;
    }
}

package com.dorratec.protocol.message.bl.other;

/** The link over which a module's firmware is upgraded: Bluetooth or Wi-Fi. */
public enum UpgradeLink {
    BLE(0),
    WIFI(1);

    public final int code;

    UpgradeLink(int code) {
        this.code = code;
    }

    /** Any value other than WIFI's counts as BLE. */
    public static UpgradeLink from(int code) {
        return code == WIFI.code ? WIFI : BLE;
    }
}

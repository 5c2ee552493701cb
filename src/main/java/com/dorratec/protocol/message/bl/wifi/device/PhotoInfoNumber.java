package com.dorratec.protocol.message.bl.wifi.device;

/**
 * Which text the photo-info request (command 0x0b, sub-command 0x01) asks the Wi-Fi camera for:
 * its network name (SSID) or its own name.
 */
public enum PhotoInfoNumber {
    SSID(0),
    NAME(1);

    private final int number;

    PhotoInfoNumber(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }

    /** Unknown numbers count as SSID. */
    public static PhotoInfoNumber from(int number) {
        return number == NAME.number ? NAME : SSID;
    }
}

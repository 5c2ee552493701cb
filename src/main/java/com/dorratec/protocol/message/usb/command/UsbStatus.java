package com.dorratec.protocol.message.usb.command;

/** Whether the transmission device's USB peer (a camera) is connected. */
public enum UsbStatus {
    DISCONNECTED(0),
    CONNECTED(1);

    public final int value;

    UsbStatus(int value) {
        this.value = value;
    }

    /** Any non-zero value is CONNECTED. */
    public static UsbStatus from(int value) {
        return value == 0 ? DISCONNECTED : CONNECTED;
    }

    public static int toValue(UsbStatus status) {
        return status.value;
    }
}

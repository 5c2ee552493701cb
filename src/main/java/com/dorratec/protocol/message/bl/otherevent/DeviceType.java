package com.dorratec.protocol.message.bl.otherevent;

/** What the gimbal carries: a phone or a camera (other-event 0x09). */
public enum DeviceType {
    PHONE(0),
    CAMERA(1);

    public final int value;

    DeviceType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** Any value other than PHONE's counts as CAMERA. */
    public static DeviceType toDeviceType(int value) {
        return value == PHONE.value ? PHONE : CAMERA;
    }
}

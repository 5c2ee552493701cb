package com.dorratec.protocol.constants;

/** Bits 12-15 of the transmission settings word: what the expansion port has attached. */
public enum ExpandInterface {
    NONE(0),
    CAMERA_CONTROL(1),
    FOCUS_MOTOR(2);

    public final int value;

    ExpandInterface(int value) {
        this.value = value;
    }

    /** Unknown values count as NONE. */
    public static ExpandInterface from(int value) {
        for (ExpandInterface item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return NONE;
    }
}

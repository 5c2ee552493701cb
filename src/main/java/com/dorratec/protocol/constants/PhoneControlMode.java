package com.dorratec.protocol.constants;

/** Marks the start and the end of a span in which the phone drives the gimbal. */
public enum PhoneControlMode {
    END(0),
    BEGIN(1);

    public final int value;

    PhoneControlMode(int value) {
        this.value = value;
    }

    public static int to(PhoneControlMode mode) {
        return mode.value;
    }
}

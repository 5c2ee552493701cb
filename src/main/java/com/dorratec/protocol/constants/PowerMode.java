package com.dorratec.protocol.constants;

/** The gimbal's motor power state. */
public enum PowerMode {
    OFF(0),
    ON(1);

    public final int value;

    PowerMode(int value) {
        this.value = value;
    }

    /** Any non-zero register value is ON. */
    public static PowerMode from(int value) {
        return value == 0 ? OFF : ON;
    }

    public static int to(PowerMode mode) {
        return mode.value;
    }
}

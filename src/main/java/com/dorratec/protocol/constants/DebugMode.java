package com.dorratec.protocol.constants;

/** The gimbal's debug register: off, or on (on also clears the IMU calibration when asked). */
public enum DebugMode {
    OFF(0),
    ON(1);

    public final int value;

    DebugMode(int value) {
        this.value = value;
    }

    /** Any non-zero register value is ON. */
    public static DebugMode from(int value) {
        return value == 0 ? OFF : ON;
    }

    public static int to(DebugMode mode) {
        return mode.value;
    }
}

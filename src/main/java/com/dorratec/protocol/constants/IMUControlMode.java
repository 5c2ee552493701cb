package com.dorratec.protocol.constants;

/**
 * The IMU control register. NORMAL is regular operation; SIDE_1 to SIDE_6 are the six steps of
 * the six-side calibration (the app sends step index + 1), COMPLETE ends it.
 */
public enum IMUControlMode {
    NORMAL(0),
    SIDE_1(1),
    SIDE_2(2),
    SIDE_3(3),
    SIDE_4(4),
    SIDE_5(5),
    SIDE_6(6),
    COMPLETE(7);

    public final int value;

    IMUControlMode(int value) {
        this.value = value;
    }

    /** Unknown values count as NORMAL. */
    public static IMUControlMode from(int value) {
        for (IMUControlMode mode : values()) {
            if (mode.value == value) {
                return mode;
            }
        }
        return NORMAL;
    }

    public static int to(IMUControlMode mode) {
        return mode.value;
    }
}

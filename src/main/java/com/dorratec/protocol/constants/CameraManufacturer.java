package com.dorratec.protocol.constants;

/**
 * The camera brand that the gimbal's camera-control port drives. CLOSE switches camera control off.
 */
public enum CameraManufacturer {
    CLOSE(0),
    SONY(1),
    PANASONIC(2),
    CANON(3);

    public final int value;

    CameraManufacturer(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** Unknown values count as CLOSE. */
    public static CameraManufacturer from(int value) {
        for (CameraManufacturer manufacturer : values()) {
            if (manufacturer.value == value) {
                return manufacturer;
            }
        }
        return CLOSE;
    }

    public static int to(CameraManufacturer manufacturer) {
        return manufacturer.value;
    }
}

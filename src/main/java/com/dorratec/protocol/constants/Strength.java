package com.dorratec.protocol.constants;

/**
 * Motor strength. LOW/MEDIUM/HIGH are the classic three levels; the N_ levels belong to the
 * newer six-step scale. N_CALIBRATION and N_CALIBRATED are markers in a model's strength list
 * that say the motors support (or have finished) strength calibration; they are not levels.
 */
public enum Strength {
    LOW(0),
    MEDIUM(1),
    HIGH(2),
    N_LOW(3),
    N_MID_LOW(4),
    N_MEDIUM(5),
    N_MEDIUM_HIGH(6),
    N_HIGH(7),
    N_ULTRA(8),
    N_CALIBRATION(9),
    N_CALIBRATED(10);

    public final int value;

    Strength(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The strength of a register value; null for a value no strength has. */
    public static Strength from(int value) {
        for (Strength strength : values()) {
            if (strength.value == value) {
                return strength;
            }
        }
        return null;
    }

    public static int to(Strength strength) {
        return strength.value;
    }
}

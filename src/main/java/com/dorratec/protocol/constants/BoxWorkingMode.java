package com.dorratec.protocol.constants;

/**
 * Role of the transmission box: not linked, host, or slave ("SALVE" is the protocol's spelling).
 */
public enum BoxWorkingMode {
    UNCONNECTED(0),
    HOST(1),
    SALVE(2);

    public final int value;

    BoxWorkingMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** Unknown values count as UNCONNECTED. */
    public static BoxWorkingMode from(int value) {
        for (BoxWorkingMode mode : values()) {
            if (mode.value == value) {
                return mode;
            }
        }
        return UNCONNECTED;
    }
}

package com.dorratec.protocol.constants;

/**
 * The gimbal's working (follow) mode, as written to and read from the working-mode register.
 * PF pan follow, L lock, F full follow, POV point of view, GO fast follow, THREE_DIMENSION the
 * rotating 3D mode. Only the low four bits of a status word carry it.
 */
public enum WorkingMode {
    PF(0),
    L(1),
    F(2),
    POV(3),
    GO(4),
    THREE_DIMENSION(5);

    public final int code;

    WorkingMode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public int getValue() {
        return code;
    }

    /** The mode of a register code; null for a code no mode has. */
    public static WorkingMode from(int code) {
        for (WorkingMode mode : values()) {
            if (mode.code == code) {
                return mode;
            }
        }
        return null;
    }

    public static int to(WorkingMode mode) {
        return mode.code;
    }
}

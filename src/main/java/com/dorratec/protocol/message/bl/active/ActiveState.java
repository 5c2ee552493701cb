package com.dorratec.protocol.message.bl.active;

/** The device's activation state, one byte in the activation frames (0x14). */
public enum ActiveState {
    INACTIVATED(0),
    ACTIVATED(1);

    public final int code;

    ActiveState(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /** Any value other than ACTIVATED's counts as INACTIVATED. */
    public static ActiveState from(int code) {
        return code == ACTIVATED.code ? ACTIVATED : INACTIVATED;
    }
}

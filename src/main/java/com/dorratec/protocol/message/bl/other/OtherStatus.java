package com.dorratec.protocol.message.bl.other;

/** The error state in a text-status reply (command byte 1, then this byte). */
public enum OtherStatus {
    NONE_ERROR(0),
    ERROR(1);

    public final int code;

    OtherStatus(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /** Any non-zero byte is ERROR. */
    public static OtherStatus from(int code) {
        return code == 0 ? NONE_ERROR : ERROR;
    }
}

package com.dorratec.protocol.message.bl.other;

/** The result code a device reply carries in its header: 0 success, anything else a failure. */
public enum Status {
    SUCCESS(0),
    FAILURE(1),
    UNSUPPORTED(2),
    BUSY(3);

    public final int code;

    Status(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public boolean isSuccess() {
        return this == SUCCESS;
    }

    /** Unknown non-zero codes count as FAILURE. */
    public static Status from(int code) {
        for (Status status : values()) {
            if (status.code == code) {
                return status;
            }
        }
        return FAILURE;
    }
}

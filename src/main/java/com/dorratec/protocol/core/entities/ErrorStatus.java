package com.dorratec.protocol.core.entities;

/**
 * The gimbal's error status byte, one flag per bit: bit 7 axis lock, 6 overheat, 5 low position,
 * 4 no load, bits 3 to 0 reserved. The decoders (StatusMessage, ErrorStatusPayload) set the flags.
 */
public class ErrorStatus {
    public final int code;
    public boolean axislock;
    public boolean overheat;
    public boolean lowpos;
    public boolean noload;
    public boolean bit3;
    public boolean bit2;
    public boolean bit1;
    public boolean bit0;

    public ErrorStatus(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /** True when any flag is set. */
    public boolean hasError() {
        return axislock || overheat || lowpos || noload || bit3 || bit2 || bit1 || bit0;
    }

    @Override
    public String toString() {
        return "ErrorStatus{code=" + code + ", axislock=" + axislock + ", overheat=" + overheat
                + ", lowpos=" + lowpos + ", noload=" + noload + '}';
    }
}

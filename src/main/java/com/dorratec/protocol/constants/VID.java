package com.dorratec.protocol.constants;

/** Bits 4-7 of the transmission settings word: the video source. */
public enum VID {
    NONE(0),
    HDMI(1),
    USB(2);

    public final int value;

    VID(int value) {
        this.value = value;
    }

    /** Unknown values count as NONE. */
    public static VID from(int value) {
        for (VID vid : values()) {
            if (vid.value == value) {
                return vid;
            }
        }
        return NONE;
    }
}

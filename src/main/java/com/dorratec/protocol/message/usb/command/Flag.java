package com.dorratec.protocol.message.usb.command;

/** What a USB media command asks the transmission device to do with the stream. */
public enum Flag {
    STOP(0),
    START(1),
    QUERY(2);

    public final int value;

    Flag(int value) {
        this.value = value;
    }

    /** Unknown values count as QUERY. */
    public static Flag from(int value) {
        for (Flag flag : values()) {
            if (flag.value == value) {
                return flag;
            }
        }
        return QUERY;
    }

    public static int toValue(Flag flag) {
        return flag.value;
    }
}

package com.dorratec.protocol.message.usb.command;

/** The kind of a USB command body: start, keep-alive ping, media, or a wrapped gimbal frame. */
public enum CmdType {
    UNKNOWN(-1),
    STAR(0),
    PING(1),
    MEDIA(2),
    ZYBL(3);

    public final int value;

    CmdType(int value) {
        this.value = value;
    }

    public static CmdType toType(int value) {
        for (CmdType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return UNKNOWN;
    }

    public static int toValue(CmdType type) {
        return type.value;
    }
}

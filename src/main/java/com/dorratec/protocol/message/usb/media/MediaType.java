package com.dorratec.protocol.message.usb.media;

/** The media a USB media frame carries. */
public enum MediaType {
    UNKNOWN(-1),
    VIDEO_RMP(0);

    public final int value;

    MediaType(int value) {
        this.value = value;
    }

    public static MediaType from(int value) {
        return value == VIDEO_RMP.value ? VIDEO_RMP : UNKNOWN;
    }

    public static int toValue(MediaType type) {
        return type.value;
    }
}

/*
 * Maps a USB media frame's media code to a constant and back; from skips UNKNOWN while matching,
 * so every unmatched code, -1 included, falls back to UNKNOWN.
 */
package com.dorratec.protocol.message.usb.media;

/** The media a USB media frame carries. */
public enum MediaType {
    UNKNOWN(-1),
    VIDEO_RMP(0),
    AUDIO_RMP(1);

    public final int value;

    MediaType(int value) {
        this.value = value;
    }

    public static MediaType from(int value) {
        for (MediaType type : values()) {
            if (type != UNKNOWN && type.value == value) {
                return type;
            }
        }
        return UNKNOWN;
    }

    public static int toValue(MediaType type) {
        return type.value;
    }
}

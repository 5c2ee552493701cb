/*
 * Converts USB message data types between enum constants and integer codes, where MEDIA is 0 and
 * COMMAND is 1. Any other code decodes to UNKNOWN, and UNKNOWN encodes to -1, so decoding 7 and
 * re-encoding gives -1.
 */
package com.dorratec.protocol.message.usb;

public enum DataType {
    UNKNOWN,
    MEDIA,
    COMMAND;

    public static final int UNKNOWN_VALUE = -1;
    public static final int MEDIA_VALUE = 0;
    public static final int COMMAND_VALUE = 1;

    public static DataType toType(int value) {
        switch (value) {
            case MEDIA_VALUE:
                return MEDIA;
            case COMMAND_VALUE:
                return COMMAND;
            default:
                return UNKNOWN;
        }
    }

    public static int toValue(DataType phase) {
        switch (phase) {
            case MEDIA:
                return MEDIA_VALUE;
            case COMMAND:
                return COMMAND_VALUE;
            default:
                return UNKNOWN_VALUE;
        }
    }
}

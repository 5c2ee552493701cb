package com.dorratec.protocol.message.usb;

/**
 * How many bytes carry a USB packet's length (header bits 3-4): one, two or four. As in DataType,
 * the wire codes are the *_VALUE constants and UNKNOWN is -1.
 */
public enum LenType {
    UNKNOWN,
    BIT_1,
    BIT_2,
    BIT_4;

    public static final int UNKNOWN_VALUE = -1;
    public static final int BIT_1_VALUE = 0;
    public static final int BIT_2_VALUE = 1;
    public static final int BIT_4_VALUE = 2;

    /** Any value other than 0, 1 or 2 maps to UNKNOWN. */
    public static LenType toType(int value) {
        switch (value) {
            case BIT_1_VALUE:
                return BIT_1;
            case BIT_2_VALUE:
                return BIT_2;
            case BIT_4_VALUE:
                return BIT_4;
            default:
                return UNKNOWN;
        }
    }

    public static int toValue(LenType type) {
        switch (type) {
            case BIT_1:
                return BIT_1_VALUE;
            case BIT_2:
                return BIT_2_VALUE;
            case BIT_4:
                return BIT_4_VALUE;
            default:
                return UNKNOWN_VALUE;
        }
    }

    /** Number of length bytes; 0 for UNKNOWN. */
    public int byteCount() {
        switch (this) {
            case BIT_1:
                return 1;
            case BIT_2:
                return 2;
            case BIT_4:
                return 4;
            default:
                return 0;
        }
    }
}

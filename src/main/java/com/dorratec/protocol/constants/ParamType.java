package com.dorratec.protocol.constants;

/** Bits 0-3 of the transmission settings word: which parameter set the report carries. */
public enum ParamType {
    NONE(0),
    VIDEO(1),
    PHOTO(2),
    CAMERA(3);

    public final int value;

    ParamType(int value) {
        this.value = value;
    }

    /** Unknown values count as NONE. */
    public static ParamType from(int value) {
        for (ParamType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return NONE;
    }
}

package com.dorratec.protocol.constants;

/**
 * Whether a model needs activation: NONE needs none, REQUIRED must be activated before use.
 */
public enum Active {
    NONE(0),
    REQUIRED(1);

    public final int value;

    Active(int value) {
        this.value = value;
    }

    /** Unknown values count as REQUIRED, so an unknown model never skips activation. */
    public static Active from(int value) {
        return value == NONE.value ? NONE : REQUIRED;
    }
}

/*
 * Peak-focus highlight colours as ARGB ints, with a lookup that defaults to white.
 */
package com.dorratec.videotransmission.param;

import androidx.annotation.ColorInt;

public enum PeakFocusModel {
    WHITE(0xffffffff),
    RED(0xffff0000),
    GREEN(0xff00ff00),
    BLUE(0xff0000ff);

    @ColorInt
    private final int color;

    PeakFocusModel(@ColorInt int color) {
        this.color = color;
    }

    /**
     * Only RED, GREEN and BLUE are checked. Every other colour, 0xffffffff included, returns
     * WHITE.
     */
    public static PeakFocusModel get(@ColorInt int color) {
        if (RED.getColor() == color) {
            return RED;
        }
        if (GREEN.getColor() == color) {
            return GREEN;
        }
        if (BLUE.getColor() == color) {
            return BLUE;
        }
        return WHITE;
    }

    public int getColor() {
        return color;
    }
}

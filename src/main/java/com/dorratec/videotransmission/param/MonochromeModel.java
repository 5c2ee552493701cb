/*
 * Single-colour display modes, each holding an ARGB colour int, with a lookup from colour and a
 * cycle to the next mode.
 */
package com.dorratec.videotransmission.param;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import java.util.Objects;

public enum MonochromeModel {
    /**
     * NONE holds 0, so get maps both 0 and any unknown colour to it.
     */
    NONE(0),
    RED(0xffff0000),
    GREEN(0xff00ff00),
    BLUE(0xff0000ff),
    GRAY(0xffffffff);

    @ColorInt
    private final int color;

    MonochromeModel(@ColorInt int color) {
        this.color = color;
    }

    /**
     * Compares exact ARGB values. Example: 0xff00ff00 gives GREEN, and 0x8000ff00 gives NONE.
     */
    public static MonochromeModel get(@ColorInt int color) {
        if (NONE.getColor() == color) {
            return NONE;
        }
        if (RED.getColor() == color) {
            return RED;
        }
        if (GREEN.getColor() == color) {
            return GREEN;
        }
        if (BLUE.getColor() == color) {
            return BLUE;
        }
        if (GRAY.getColor() == color) {
            return GRAY;
        }
        return NONE;
    }

    @NonNull
    public static MonochromeModel next(@NonNull MonochromeModel model) {
        MonochromeModel result = null;
        MonochromeModel [] modes = MonochromeModel.values();
        for (int i = 0; i < modes.length; i++) {
            if (model == modes[i]) {
                // 最后一个元素
                if (i == modes.length - 1) {
                    result = modes[0];
                } else {
                    result = modes[i + 1];
                }
                break;
            }
        }
        Objects.requireNonNull(result);
        return result;
    }

    public int getColor() {
        return color;
    }
}

/*
 * Safe-area sizes as a percentage of the framed area, each with a code. get falls back to
 * PERCENT_100, for which PictureAuxiliaryView draws no box, and next cycles through the constants
 * in declaration order.
 */
package com.dorratec.exfilter.module;

import androidx.annotation.NonNull;

import java.util.Objects;

public enum SafetyBox {
    PERCENT_100(0),
    PERCENT_90(1),
    PERCENT_85(2),
    PERCENT_80(3);

    private int code;

    SafetyBox(int code) {
        this.code = code;
    }

    public static SafetyBox get(int code) {
        if (PERCENT_100.getCode() == code) {
            return PERCENT_100;
        } else if (PERCENT_90.getCode() == code) {
            return PERCENT_90;
        } else if (PERCENT_85.getCode() == code) {
            return PERCENT_85;
        } else if (PERCENT_80.getCode() == code) {
            return PERCENT_80;
        }

        return PERCENT_100;
    }

    /**
     * The last constant wraps to the first, so PERCENT_80 gives PERCENT_100; requireNonNull throws
     * if the argument matches no constant.
     */
    @NonNull
    public static SafetyBox next(@NonNull SafetyBox safetyBox) {
        SafetyBox result = null;
        SafetyBox[] safetyBoxs = SafetyBox.values();
        for (int i = 0; i < safetyBoxs.length; i++) {
            if (safetyBox == safetyBoxs[i]) {
                if (i != safetyBoxs.length - 1) {
                    result = safetyBoxs[i + 1];
                } else {
                    result = safetyBoxs[0];
                }
                break;
            }
        }
        return Objects.requireNonNull(result);
    }

    public int getCode() {
        return code;
    }
}

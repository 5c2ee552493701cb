/*
 * Magnification steps 1 to 4, whose code is the factor, with a lookup from code and a cycle to the
 * next step.
 */
package com.dorratec.videotransmission.param;

import androidx.annotation.NonNull;

import java.util.Objects;

public enum PictureScale {
    SCALE_X1(1),
    SCALE_X2(2),
    SCALE_X3(3),
    SCALE_X4(4);

    int code;

    PictureScale(int code) {
        this.code = code;
    }

    /**
     * Codes outside 1–4, including 0, map to SCALE_X1.
     */
    public static PictureScale get(int code) {
        if (SCALE_X1.getCode() == code) {
            return SCALE_X1;
        }
        if (SCALE_X2.getCode() == code) {
            return SCALE_X2;
        }
        if (SCALE_X3.getCode() == code) {
            return SCALE_X3;
        }
        if (SCALE_X4.getCode() == code) {
            return SCALE_X4;
        }
        return SCALE_X1;
    }

    @NonNull
    public static PictureScale next(@NonNull PictureScale scaleType) {
        PictureScale result = null;
        PictureScale[] models = PictureScale.values();
        for (int i = 0; i < models.length; i++) {
            if (scaleType == models[i]) {
                // 最后一个元素
                if (i == models.length - 1) {
                    result = models[0];
                } else {
                    result = models[i + 1];
                }
            }
        }

        Objects.requireNonNull(result);
        return result;
    }

    public int getCode() {
        return code;
    }


}

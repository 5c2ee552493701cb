/*
 * Image flip directions with integer codes 0–3, a lookup from code and a step to the next value in
 * declaration order.
 */
package com.dorratec.videotransmission.param;

import androidx.annotation.NonNull;

import java.util.Objects;

public enum Mirror {
    DIRECTION_NONE(0),
    DIRECTION_UP_DOWN(1),
    DIRECTION_LEFT_RIGHT(2),
    DIRECTION_UP_DOWN_LEFT_RIGHT(3);

    int code;

    Mirror(int code) {
        this.code = code;
    }

    /**
     * Any code other than 0–3 maps to DIRECTION_NONE.
     */
    public static Mirror get(int code) {
        if (DIRECTION_NONE.getCode() == code) {
            return DIRECTION_NONE;
        }
        if (DIRECTION_UP_DOWN.getCode() == code) {
            return DIRECTION_UP_DOWN;
        }
        if (DIRECTION_LEFT_RIGHT.getCode() == code) {
            return DIRECTION_LEFT_RIGHT;
        }
        if (DIRECTION_UP_DOWN_LEFT_RIGHT.getCode() == code) {
            return DIRECTION_UP_DOWN_LEFT_RIGHT;
        }
        return DIRECTION_NONE;
    }

    @NonNull
    public static Mirror next(Mirror mode) {
        Mirror result = null;
        Mirror[] models = Mirror.values();
        for (int i = 0; i < models.length; i++) {
            if (mode == models[i]) {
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

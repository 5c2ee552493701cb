/*
 * Touch behaviours with codes 0–2 and a lookup from code.
 */
package com.dorratec.videotransmission.param;

public enum TouchFocusMode {

    TOUCH_FOCUS(0),
    TOUCH_PHOTO(1),
    TOUCH_OFF(2);

    private final int code;

    TouchFocusMode(int code) {
        this.code = code;
    }


    /**
     * Codes other than 0, 1 and 2 fall back to TOUCH_OFF, the same result as code 2.
     */
    public static TouchFocusMode get(int code) {
        if (TOUCH_OFF.getCode() == code) {
            return TOUCH_OFF;
        }
        if (TOUCH_FOCUS.getCode() == code) {
            return TOUCH_FOCUS;
        }
        if (TOUCH_PHOTO.getCode() == code) {
            return TOUCH_PHOTO;
        }
        return TOUCH_OFF;
    }

    public int getCode() {
        return code;
    }
}

/*
 * Lists camera exposure modes, each with a fixed integer code, and turns either a code or a mode
 * label from the camera into a constant. Numeric lookup falls back to CAMERA_MODE_UNDEFINE. Text
 * lookup tests lowercase substrings in a fixed order, and the first branch that matches wins.
 */
package com.dorratec.zyplay.app.cam.logic.ccs.params;

import android.text.TextUtils;

public enum CameraMode {
    /**
     * 相机 mode 未定义
     */
    CAMERA_MODE_UNDEFINE(0),

    /**
     * 相机 mode Auto
     */
    CAMERA_MODE_AUTO(1),

    /**
     * 相机 mode P 档
     */
    CAMERA_MODE_P(2),

    /**
     * 相机 mode A 档
     */
    CAMERA_MODE_A(3),

    /**
     * 相机 mode S 档
     */
    CAMERA_MODE_S(4),

    /**
     * 相机 mode M 档
     */
    CAMERA_MODE_M(5),

    /**
     * 相机 mode MOVIE 档
     */
    CAMERA_MODE_MOVIE(6);

    private final int code;

    CameraMode(int code) {
        this.code = code;
    }

    /**
     * Unknown codes such as 7 or -1 fall through to CAMERA_MODE_UNDEFINE, the same result as code
     * 0.
     */
    public static CameraMode get(int code) {
        if (CAMERA_MODE_UNDEFINE.getCode() != code) {
            if (CAMERA_MODE_AUTO.getCode() == code) {
                return CAMERA_MODE_AUTO;
            } else if (CAMERA_MODE_P.getCode() == code) {
                return CAMERA_MODE_P;
            } else if (CAMERA_MODE_A.getCode() == code) {
                return CAMERA_MODE_A;
            } else if (CAMERA_MODE_S.getCode() == code) {
                return CAMERA_MODE_S;
            } else if (CAMERA_MODE_M.getCode() == code) {
                return CAMERA_MODE_M;
            } else if (CAMERA_MODE_MOVIE.getCode() == code) {
                return CAMERA_MODE_MOVIE;
            }
        }
        return CAMERA_MODE_UNDEFINE;
    }

    public int getCode() {
        return code;
    }

    /**
     * Returns null, not CAMERA_MODE_UNDEFINE, for a null or empty label; a label that matches none
     * of the substrings gets CAMERA_MODE_UNDEFINE.
     */
    public static CameraMode get(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        value = value.toLowerCase();
        if (value.contains("auto")) {
            return CAMERA_MODE_AUTO;
        } else if (value.contains("movie") || value.contains("S&Q".toLowerCase())) {
            // checked before the single letters, which "movie" and "s&q" also contain
            return CAMERA_MODE_MOVIE;
        } else if (value.contains("p")) {
            return CAMERA_MODE_P;
        } else if (value.contains("a")) {
            return CAMERA_MODE_A;
        } else if (value.contains("s")) {
            return CAMERA_MODE_S;
        } else if (value.contains("m")) {
            return CAMERA_MODE_M;
        } else {
            return CAMERA_MODE_UNDEFINE;
        }

    }
}

/*
 * Lists the camera parameter kinds F, SS, EV, ISO and white balance with codes 0 to 4, and maps a
 * code back to its constant.
 */
package com.dorratec.zyplay.app.cam.logic.ccs.params;

public enum CameraParamType {
    /**
     * f 值
     */
    CAMERA_TYPE_F(0),

    /**
     * ss 值
     */
    CAMERA_TYPE_S(1),

    /**
     * ev 值
     */
    CAMERA_TYPE_EV(2),

    /**
     * iso 值
     */
    CAMERA_TYPE_ISO(3),

    /**
     * 白平衡
     */
    CAMERA_TYPE_WB(4);

    private final int code;

    CameraParamType(int code) {
        this.code = code;
    }

    /**
     * Any code outside 1 to 4, including 0 and unknown values, returns CAMERA_TYPE_F, so an
     * unrecognised code cannot be told apart from F.
     */
    public static CameraParamType get(int code) {
        if (CAMERA_TYPE_F.getCode() != code) {
            if (CAMERA_TYPE_S.getCode() == code) {
                return CAMERA_TYPE_S;
            } else if (CAMERA_TYPE_EV.getCode() == code) {
                return CAMERA_TYPE_EV;
            } else if (CAMERA_TYPE_ISO.getCode() == code) {
                return CAMERA_TYPE_ISO;
            } else if (CAMERA_TYPE_WB.getCode() == code) {
                return CAMERA_TYPE_WB;
            }
        }
        return CAMERA_TYPE_F;
    }

    public int getCode() {
        return code;
    }
}

/*
 * Lists the six camera capture modes, each carrying an integer code from 0 to 5 in declaration
 * order.
 */
package com.dorratec.zyplay.app.device.dc.data;

public enum CameraMode {

    /** 全景 */
    MODE_PANORAMIC(0),

    /** 拍照 */
    MODE_TAKE_PHOTO(1),

    /** 录像 */
    MODE_TAKE_VIDEO(2),

    /** 延时拍照 */
    MODE_DELAY(3),

    /** 移动延时 */
    MODE_MOVING_DELAY(4),

    /** 慢动作 */
    MODE_SLOW_MOTION(5);

    private final int code;

    CameraMode(int code) {
        this.code = code;
    }

    /**
     * Builds a new array on each call, so changing it cannot affect other callers.
     */
    public static CameraMode[] all() {
        return new CameraMode[] {
            MODE_PANORAMIC,
            MODE_TAKE_PHOTO,
            MODE_TAKE_VIDEO,
            MODE_DELAY,
            MODE_MOVING_DELAY,
            MODE_SLOW_MOTION
        };
    }

    public int getCode() {
        return code;
    }
}

/*
 * Five shooting states: idle, plus start and end for video and for picture. Each carries a fixed
 * int code from 0 to 4, returned by getCode.
 */
package com.dorratec.zyplay.app.cam.logic.ccs.params;

//记录拍摄状态
public enum ShotsState {
    STATE_IDLE(0),
    STATE_VIDEO_START(1),
    STATE_VIDEO_END(2),
    STATE_PICTURE_START(3),
    STATE_PICTURE_END(4);

    private final int code;

    ShotsState(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}

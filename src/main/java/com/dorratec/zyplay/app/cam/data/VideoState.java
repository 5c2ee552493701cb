/*
 * Idle and running-video states, each carrying an integer code; getAllStates returns both in a new
 * array, in declaration order.
 */
package com.dorratec.zyplay.app.cam.data;

public enum VideoState {
    STATE_IDLE(0x00),
    STATE_RUNNING_VIDEO(0x01);

    private final int code;

    VideoState(int code) {
        this.code = code;
    }

    public static VideoState[] getAllStates() {
        return new VideoState[]{
                STATE_IDLE,
                STATE_RUNNING_VIDEO
        };
    }

    public int getCode() {
        return code;
    }
}

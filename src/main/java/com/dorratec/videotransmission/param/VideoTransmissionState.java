/*
 * Four states with fixed codes 0–3, closed, preparing to close or open, and open. It has the same
 * layout as TrackState and no lookup from code.
 */
package com.dorratec.videotransmission.param;

public enum VideoTransmissionState {
    VT_STATE_CLOSE(0),
    VT_STATE_PREPARE_CLOSE(1),
    VT_STATE_PREPARE_OPEN(2),
    VT_STATE_OPEN(3);

    private final int code;


    VideoTransmissionState(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}

/*
 * Four states with fixed codes 0–3, closed, preparing to close or open, and open; there is no
 * lookup from code.
 */
package com.dorratec.videotransmission.param;

public enum TrackState {
    TRACK_STATE_CLOSE(0),
    TRACK_STATE_PREPARE_CLOSE(1),
    TRACK_STATE_PREPARE_OPEN(2),
    TRACK_STATE_OPEN(3);

    private final int code;

    TrackState(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}

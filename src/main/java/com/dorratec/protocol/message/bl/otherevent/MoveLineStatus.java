package com.dorratec.protocol.message.bl.otherevent;

/** State of a motion-line run (other-event 0x0A): QUERY asks, the others are reported. */
public enum MoveLineStatus {
    QUERY(0),
    STARTED(1),
    MOVING(2),
    STOPPED(3),
    FINISHED(4);

    public final int value;

    MoveLineStatus(int value) {
        this.value = value;
    }

    /** Unknown values count as QUERY. */
    public static MoveLineStatus toMoveLineStatus(int value) {
        for (MoveLineStatus status : values()) {
            if (status.value == value) {
                return status;
            }
        }
        return QUERY;
    }
}

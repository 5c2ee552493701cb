package com.dorratec.device.internal;

/** The write queue a BLE operation goes to: NORMAL for commands, LOW for bulk data. */
public enum Priority {
    LOW,
    NORMAL,
    HIGH;

    /** The rank in the queue: a higher one runs first. */
    public final int priority = ordinal();
}

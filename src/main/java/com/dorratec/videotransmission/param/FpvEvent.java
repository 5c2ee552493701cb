/*
 * Event values with no fields or codes attached.
 */
package com.dorratec.videotransmission.param;

public enum FpvEvent {
    LOADING,
    OPEN,
    TIMEOUT,
    OPEN_ERR,
    RUN_ERR
}

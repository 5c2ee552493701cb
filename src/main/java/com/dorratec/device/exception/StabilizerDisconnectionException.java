package com.dorratec.device.exception;

/** A request to the gimbal failed because no gimbal is connected. */
public class StabilizerDisconnectionException extends RuntimeException {
    public StabilizerDisconnectionException() {
        super("Stabilizer disconnected");
    }

    public StabilizerDisconnectionException(String message) {
        super(message);
    }
}

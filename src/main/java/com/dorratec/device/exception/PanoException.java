package com.dorratec.device.exception;

/** A panorama could not be stitched or saved. */
public class PanoException extends RuntimeException {
    public PanoException(String message) {
        super(message);
    }

    public PanoException(String message, Throwable cause) {
        super(message, cause);
    }
}

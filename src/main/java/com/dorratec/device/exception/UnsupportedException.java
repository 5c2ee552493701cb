package com.dorratec.device.exception;

import com.dorratec.protocol.constants.Model;

/** The connected model does not support the requested function. */
public class UnsupportedException extends RuntimeException {
    public final Model model;

    public UnsupportedException(Model model) {
        super("Unsupported by " + model);
        this.model = model;
    }
}

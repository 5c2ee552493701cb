/*
 * Rx function that ignores each move line status message and emits true, so only its arrival
 * matters downstream.
 */
package app.device.rx;

import app.device.message.MoveLineStatusMessage;

import io.reactivex.functions.Function;

/**
 * Maps any move line status message to true.
 */
public final class MoveLineStatusTrueMapper implements Function<MoveLineStatusMessage, Boolean> {
    public MoveLineStatusTrueMapper() {}

    /**
     * The int argument is unused.
     */
    public MoveLineStatusTrueMapper(int i) {}

    @Override
    public Boolean apply(MoveLineStatusMessage message) {
        return Boolean.TRUE;
    }
}

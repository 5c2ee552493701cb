/*
 * Rx function that ignores each execute function message and emits true, so only the arrival
 * matters downstream.
 */
package app.device.rx;

import app.device.message.ExecuteFunctionMessage;

import io.reactivex.functions.Function;

/**
 * Maps any execute function message to true.
 */
public final class ExecuteFunctionTrueMapper implements Function<ExecuteFunctionMessage, Boolean> {
    public ExecuteFunctionTrueMapper() {}

    /**
     * The int argument is unused.
     */
    public ExecuteFunctionTrueMapper(int i) {}

    @Override
    public Boolean apply(ExecuteFunctionMessage message) {
        return Boolean.TRUE;
    }
}

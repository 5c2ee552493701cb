/*
 * Rx function that ignores each response and emits true, signalling only that one arrived.
 */
package app.device.rx;

import app.device.message.ResponseT;

import io.reactivex.functions.Function;

/**
 * Maps any response to true.
 */
public final class ProbeAlwaysTrueMapper implements Function<ResponseT, Boolean> {
    public ProbeAlwaysTrueMapper() {}

    /**
     * The int argument is unused.
     */
    public ProbeAlwaysTrueMapper(int i) {}

    @Override
    public Boolean apply(ResponseT response) {
        return Boolean.TRUE;
    }
}

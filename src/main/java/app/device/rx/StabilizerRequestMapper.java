/*
 * Rx function for flatMap that switches each emitted Stabilizer to its own observeRequests stream
 * of Long values.
 */
package app.device.rx;

import com.dorratec.device.Stabilizer;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Maps a stabilizer to its request flow.
 */
public final class StabilizerRequestMapper implements Function<Stabilizer, ObservableSource<Long>> {
    public StabilizerRequestMapper() {}

    /**
     * The int argument is unused.
     */
    public StabilizerRequestMapper(int i) {}

    @Override
    public ObservableSource<Long> apply(Stabilizer stabilizer) {
        return stabilizer.observeRequests();
    }
}

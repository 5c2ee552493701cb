/*
 * Rx function for flatMap that ignores the incoming Long and switches to requestCount from the
 * controller's stabilizer.
 */
package app.device.rx;

import com.dorratec.device.MoveController;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public final class RequestCountMapper implements Function<Long, ObservableSource<Long>> {
    public final MoveController device;

    public RequestCountMapper(MoveController device) {
        this.device = device;
    }

    @Override
    public ObservableSource<Long> apply(Long request) {
        // Resolved through device.stabilizer at each call, not at construction.
        return device.stabilizer.requestCount();
    }
}

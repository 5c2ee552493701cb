/*
 * Map step that ignores each Long it receives and emits true in its place.
 */
package device.connection;

import io.reactivex.functions.Function;

public final class LongAckMapper implements Function<Long, Boolean> {
    public LongAckMapper() {
    }

    @Override // io.reactivex.functions.Function
    public final Boolean apply(Long tick) {
        return true;
    }
}

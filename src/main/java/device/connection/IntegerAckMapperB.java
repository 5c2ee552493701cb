/*
 * Map step that ignores each Integer it receives, null included, and emits true in its place.
 */
package device.connection;

import io.reactivex.functions.Function;

public final class IntegerAckMapperB implements Function<Integer, Boolean> {
    public IntegerAckMapperB() {
    }

    @Override // io.reactivex.functions.Function
    public final Boolean apply(Integer ignored) {
        return true;
    }
}

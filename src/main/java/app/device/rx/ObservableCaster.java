/*
 * Rx function that casts each value to Observable; any other type fails with ClassCastException,
 * erroring the stream.
 */
package app.device.rx;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class ObservableCaster implements Function<Object, Observable<?>> {
    public ObservableCaster() {}

    public ObservableCaster(int i) {}

    @Override
    public Observable<?> apply(Object value) {
        return (Observable<?>) value;
    }
}

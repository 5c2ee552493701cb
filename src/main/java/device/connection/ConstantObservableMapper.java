/*
 * Maps any Integer to the single Observable stored at construction and ignores the input, so a
 * flatMap subscribes to that same Observable again for each item.
 */
package device.connection;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * 返回固定的 Observable
 */
public final class ConstantObservableMapper implements Function<Integer, Observable<?>> {

    public final Observable<?> observable;

    public ConstantObservableMapper(Observable<?> observable) {
        this.observable = observable;
    }

    @Override
    public Observable<?> apply(Integer ignored) throws Exception {
        return observable;
    }
}

/*
 * Turns each emitted list into an Observable of its elements in iteration order; an empty list
 * gives an Observable that completes at once.
 */
package app.rx.handlers2;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

public final class ListToObservable implements Function<List, Object> {
    public ListToObservable() {
    }

    @Override
    public final Object apply(List list) {
        return Observable.fromIterable(list);
    }

    public ListToObservable(int i) {
    }
}

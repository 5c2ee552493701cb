/*
 * Rx function that ignores its input and returns an Observable emitting each element of the stored
 * list in iteration order.
 */
package app.control;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

public final class ListToObservableFunction implements Function {
    public final List items;

    public ListToObservableFunction(List items) {
        super();
        this.items = items;
    }

    @Override
    public final Object apply(Object value) {
        return Observable.fromIterable(this.items);
    }
}

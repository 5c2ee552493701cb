/*
 * Maps every item to the one Observable supplied at construction, so each item yields that same
 * instance regardless of the item's value.
 */
package app.device.rx;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class ObservableMapper implements Function {
    public final Observable observable;

    public ObservableMapper(Observable observable) {
        this.observable = observable;
    }

    @Override
    public final Object apply(Object item) {
        return this.observable;
    }
}

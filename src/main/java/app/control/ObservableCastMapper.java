/*
 * Identity mapping that casts its input to Observable, throwing ClassCastException for any other
 * type.
 */
package app.control;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class ObservableCastMapper implements Function {
    public ObservableCastMapper() {
    }

    @Override
    public final Object apply(Object observable) {
        return (Observable) observable;
    }
}

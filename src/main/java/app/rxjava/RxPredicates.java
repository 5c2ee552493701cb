package app.rxjava;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.BooleanSupplier;

/**
 * Evaluates an RxJava BooleanSupplier where no checked exception may escape (MainThreadUtils's
 * main-thread check): an exception from the supplier is rethrown unchecked.
 */
public final class RxPredicates {
    private RxPredicates() {
    }

    public static boolean test(BooleanSupplier supplier) {
        try {
            return supplier.getAsBoolean();
        } catch (Exception e) {
            throw Exceptions.propagate(e);
        }
    }
}

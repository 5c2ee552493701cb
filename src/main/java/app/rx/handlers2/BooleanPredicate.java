/*
 * Unboxes each Boolean so a filter passes only true values; a null element throws when unboxed.
 */
package app.rx.handlers2;

import io.reactivex.functions.Predicate;

public final class BooleanPredicate implements Predicate<Boolean> {
    public BooleanPredicate() {
    }

    @Override
    public final boolean test(Boolean value) {
        return value.booleanValue();
    }

    public BooleanPredicate(int i) {
    }
}

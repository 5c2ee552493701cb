/*
 * RxJava predicate that is true for a non-null androidx Pair; null yields false and other types
 * throw ClassCastException.
 */
package app.rx.handlers2;

import androidx.core.util.Pair;

import io.reactivex.functions.Predicate;

public final class NonNullPairPredicate implements Predicate {

    public NonNullPairPredicate() {
    }

    @Override
    public final boolean test(Object pair) {
        return ((Pair) pair) != null;
    }

    public NonNullPairPredicate(int i) {
    }
}

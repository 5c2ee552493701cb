package app.storage;

import io.reactivex.functions.Predicate;

/**
 * Passes only values TimerHelper.isPositive accepts. Input that is not a Long throws
 * ClassCastException.
 */
public final class LongPredicate implements Predicate {
    public LongPredicate() {
    }

    @Override
    public final boolean test(Object obj) {
        return TimerHelper.isPositive((Long) obj);
    }

    public LongPredicate(int i) {
    }
}

/*
 * RxJava Predicate that casts each value to Long and returns TimerHelper.isPositive's answer; both
 * constructors do nothing.
 */
package app.storage;

import io.reactivex.functions.Predicate;

public final class LongPredicate implements Predicate {
    public LongPredicate() {
    }

    @Override
    public final boolean test(Object value) {
        return TimerHelper.isPositive((Long) value);
    }

    public LongPredicate(int i) {
    }
}

/*
 * java.util.function.Predicate that is true for any non-null value. The cast to Map.Entry lets
 * null through as false but makes a non-null value that is not an Entry throw ClassCastException.
 */
package app.rx.handlers2;

import java.util.Objects;

import java.util.Map;
import java.util.function.Predicate;

public final class NonNullEntryPredicate implements Predicate {

    public NonNullEntryPredicate() {
    }

    public Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    public Predicate negate() {
        return Predicate.super.negate();
    }

    public Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }

    @Override
    public final boolean test(Object entry) {
        return Objects.nonNull((Map.Entry) entry);
    }

    /**
     * The int argument is ignored.
     */
    public NonNullEntryPredicate(int i) {
    }
}

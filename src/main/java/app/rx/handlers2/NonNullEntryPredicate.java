package app.rx.handlers2;

import j$.util.Objects;
import j$.util.function.Predicate$_CC;

import java.util.Map;
import java.util.function.Predicate;

/**
 * Keeps only non-null map entries. The key and value are not inspected, so an entry holding nulls
 * still passes.
 */
public final class NonNullEntryPredicate implements Predicate {

    public NonNullEntryPredicate() {
    }

    public Predicate and(Predicate predicate) {
        return Predicate$_CC.$default$and(this, predicate);
    }

    public Predicate negate() {
        return Predicate$_CC.$default$negate(this);
    }

    public Predicate or(Predicate predicate) {
        return Predicate$_CC.$default$or(this, predicate);
    }

    @Override
    public final boolean test(Object obj) {
        return Objects.nonNull((Map.Entry) obj);
    }

    /**
     * The int argument is ignored, so this builds the same stateless predicate as the no-arg
     * constructor.
     */
    public NonNullEntryPredicate(int i) {
    }
}

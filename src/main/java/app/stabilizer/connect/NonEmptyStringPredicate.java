package app.stabilizer.connect;

import io.reactivex.functions.Predicate;

/**
 * A predicate that tests whether a string is non-empty.
 */
public final class NonEmptyStringPredicate implements Predicate {

    public NonEmptyStringPredicate() {
    }

    /**
     * The int argument is ignored.
     */
    public NonEmptyStringPredicate(int i) {
    }

    @Override
    public final boolean test(Object url) {
        // Null and empty strings both fail, and non-String input throws ClassCastException.
        return FeedbackService.isNotEmpty((String) url);
    }
}

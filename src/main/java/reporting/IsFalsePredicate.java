/*
 * Filter that passes only false results, so reportAll saves events only after a failed send.
 */
package reporting;

import io.reactivex.functions.Predicate;

public final class IsFalsePredicate implements io.reactivex.functions.Predicate<Boolean> {
    public IsFalsePredicate() {
    }

    @Override
    public final boolean test(Boolean it) {
        return EventReporter.isFalse(it);
    }
}

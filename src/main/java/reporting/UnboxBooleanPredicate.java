/*
 * Filter that passes only true results, so fetchUnsent emits its list only after a successful
 * send.
 */
package reporting;

import io.reactivex.functions.Predicate;

public final class UnboxBooleanPredicate implements io.reactivex.functions.Predicate<Boolean> {
    public UnboxBooleanPredicate() {
    }

    @Override
    public final boolean test(Boolean it) {
        return it;
    }
}

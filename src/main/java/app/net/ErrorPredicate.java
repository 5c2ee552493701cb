/*
 * Tests a throwable by returning MessageDispatcher.isRetryable's verdict on it.
 */
package app.net;

import io.reactivex.functions.Predicate;

public final class ErrorPredicate implements Predicate<Throwable> {
    @Override
    public boolean test(Throwable e) {
        return MessageDispatcher.isRetryable(e);
    }
}

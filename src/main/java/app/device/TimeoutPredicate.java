/*
 * Retry filter that accepts only TimeoutException; both constructors do nothing, so the int
 * argument has no effect.
 */
package app.device;

import io.reactivex.functions.Predicate;

import java.util.concurrent.TimeoutException;

public final class TimeoutPredicate implements Predicate<Throwable> {

    public TimeoutPredicate() {
    }

    @Override
    public final boolean test(Throwable arg) {
        return arg instanceof TimeoutException;
    }

    public TimeoutPredicate(int i) {
    }
}

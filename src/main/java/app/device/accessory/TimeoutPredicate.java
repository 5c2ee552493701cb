/*
 * Retry predicate that is true only for TimeoutException, so detection retries timeouts and stops
 * at once on any other error.
 */
package app.device.accessory;

import io.reactivex.functions.Predicate;

import java.util.concurrent.TimeoutException;

public final class TimeoutPredicate implements Predicate {
    @Override
    public final boolean test(Object error) {
        return error instanceof TimeoutException;
    }
}

/*
 * Filters androidx Pair items, keeping only those for which the static DeviceManager.filterPair
 * returns true; other item types fail the cast.
 */
package app.device.rx;

import androidx.core.util.Pair;

import com.dorratec.device.DeviceManager;

import io.reactivex.functions.Predicate;

public final class PairPredicate implements Predicate {
    public PairPredicate() {
    }

    public PairPredicate(int i) {
    }

    @Override
    public final boolean test(Object pair) {
        return DeviceManager.filterPair((Pair) pair);
    }
}

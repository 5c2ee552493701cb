/*
 * Tests each device id against the SparseArray captured at construction, keeping ids for which
 * FirmwareViewModel.hasKey returns true.
 */
package app.rx.handlers2;

import android.util.SparseArray;

import java.util.function.IntPredicate;

public final class SparseArrayKeyPredicate implements IntPredicate {
    public final SparseArray sparseArray;

    public SparseArrayKeyPredicate(SparseArray sparseArray) {
        this.sparseArray = sparseArray;
    }

    @Override
    public final boolean test(int deviceId) {
        return FirmwareViewModel.hasKey(this.sparseArray, deviceId);
    }
}

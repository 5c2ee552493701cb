/*
 * Expands a count into the sequence 1 to n.
 */
package com.dorratec.device;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class RangeExpander implements Function<Integer, ObservableSource<Integer>> {
    public final DeviceManager deviceManager;

    public RangeExpander(DeviceManager deviceManager) {
        this.deviceManager = deviceManager;
    }

    @Override
    public ObservableSource<Integer> apply(Integer n) {
        // n=3 gives 1, 2, 3 and n=0 gives an empty stream. A negative n makes Observable.range
        // throw IllegalArgumentException.
        return Observable.range(1, n);
    }
}

/*
 * Rx function for flatMap that ignores the incoming Integer and switches to the controller's
 * observeState1 stream.
 */
package app.device.rx;

import com.dorratec.device.MoveController;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Maps any value to the MoveController's state1 observable.
 */
public final class StateObservingMapper implements Function<Integer, ObservableSource<Integer>> {
    /**
     * Held per instance; every emission maps to this one controller's stream.
     */
    public final MoveController device;

    public StateObservingMapper(MoveController device) {
        this.device = device;
    }

    @Override
    public ObservableSource<Integer> apply(Integer ignored) {
        return device.observeState1();
    }
}

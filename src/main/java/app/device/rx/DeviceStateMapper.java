/*
 * Rx function for flatMap that ignores the incoming flag and switches to the controller's
 * observeState1Alt stream.
 */
package app.device.rx;

import com.dorratec.device.MoveController;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Maps a flag emission to the MoveController's alternate state1 observable.
 */
public final class DeviceStateMapper implements Function<Boolean, ObservableSource<Integer>> {
    /**
     * Held per instance; every emission maps to this one controller's stream.
     */
    public final MoveController device;

    public DeviceStateMapper(MoveController device) {
        this.device = device;
    }

    @Override
    public ObservableSource<Integer> apply(Boolean ignored) {
        return device.observeState1Alt();
    }
}

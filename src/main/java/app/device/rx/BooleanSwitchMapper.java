/*
 * Rx function for flatMap: each Boolean is passed to MoveController.intervalTick, and the
 * observable returned replaces that value downstream.
 */
package app.device.rx;

import com.dorratec.device.MoveController;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public final class BooleanSwitchMapper implements Function<Boolean, ObservableSource<Boolean>> {
    public BooleanSwitchMapper() {}

    /**
     * The int argument is unused.
     */
    public BooleanSwitchMapper(int i) {}

    @Override
    public ObservableSource<Boolean> apply(Boolean input) {
        return MoveController.intervalTick(input);
    }
}

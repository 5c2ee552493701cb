/*
 * Writes each WorkingMode item into the workingMode field of the PointController given at
 * construction, so each new item overwrites the last.
 */
package app.device.rx;

import com.dorratec.protocol.constants.WorkingMode;

import io.reactivex.functions.Consumer;

public final class WorkingModeSetter implements Consumer {
    public final PointController state;

    public WorkingModeSetter(PointController pointController) {
        this.state = pointController;
    }

    @Override
    public final void accept(Object mode) {
        this.state.workingMode = (WorkingMode) mode;
    }
}

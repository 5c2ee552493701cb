package app.device.rx;

import com.dorratec.device.Stabilizer;
import com.dorratec.protocol.constants.WorkingMode;

import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;

/**
 * Maps a device instance to a completable that applies the working mode.
 */
public final class WorkingModeApplier implements Function<Stabilizer, CompletableSource> {
    public final WorkingMode workingMode;

    public WorkingModeApplier(WorkingMode workingMode) {
        this.workingMode = workingMode;
    }

    /**
     * The working mode is fixed at construction, so every Stabilizer emitted gets that same mode
     * through applyWorkingMode.
     */
    @Override
    public CompletableSource apply(Stabilizer device) {
        return device.applyWorkingMode(workingMode);
    }
}

/*
 * Casts each input to a Stabilizer and returns its setWorkingMode call for the mode fixed at
 * construction, so one instance always requests the same mode.
 */
package app.control;

import com.dorratec.device.Stabilizer;
import com.dorratec.protocol.constants.WorkingMode;

import io.reactivex.functions.Function;

public final class WorkingModeSetMapper implements Function {
    public final WorkingMode mode;

    public WorkingModeSetMapper(WorkingMode workingMode) {
        this.mode = workingMode;
    }

    @Override
    public final Object apply(Object stabilizer) {
        return ((Stabilizer) stabilizer).setWorkingMode(this.mode);
    }
}

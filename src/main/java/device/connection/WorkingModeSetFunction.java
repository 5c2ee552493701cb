/*
 * Maps a Stabilizer to stabilizer.setWorkingMode(mode), with the mode captured at construction, so
 * the same mode is applied to whichever stabilizer arrives.
 */
package device.connection;

import com.dorratec.device.Stabilizer;
import com.dorratec.protocol.constants.WorkingMode;

import io.reactivex.functions.Function;

public final class WorkingModeSetFunction implements Function<Stabilizer, Object> {
    public final WorkingMode mode;

    public WorkingModeSetFunction(WorkingMode mode) {
        this.mode = mode;
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Stabilizer stabilizer) {
        return stabilizer.setWorkingMode(this.mode);
    }
}

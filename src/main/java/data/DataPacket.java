package data;

import com.dorratec.protocol.constants.WorkingMode;

/** A tracking data report of the gimbal: the working mode it is in. */
public class DataPacket {
    public final WorkingMode workingMode;

    public DataPacket(WorkingMode workingMode) {
        this.workingMode = workingMode;
    }

    public WorkingMode getWorkingMode() {
        return workingMode;
    }
}

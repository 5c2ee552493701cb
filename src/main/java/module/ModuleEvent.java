package module;

import com.dorratec.protocol.constants.BoxWorkingMode;

/**
 * A change that the crane's module reports: its box working mode.
 */
public class ModuleEvent {
    private final BoxWorkingMode boxWorkingMode;

    public ModuleEvent(BoxWorkingMode boxWorkingMode) {
        this.boxWorkingMode = boxWorkingMode;
    }

    public BoxWorkingMode getBoxWorkingMode() {
        return boxWorkingMode;
    }
}

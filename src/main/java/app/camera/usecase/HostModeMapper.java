package app.camera.usecase;

import com.dorratec.protocol.constants.BoxWorkingMode;

import ur.l_2;

/**
 * Maps box working mode to host mode boolean.
 */
public final class HostModeMapper implements l_2<BoxWorkingMode, Boolean> {
    /**
     * Stateless; the result comes entirely from BoxWorkingModeUseCase.isHostMode.
     */
    public HostModeMapper() {
    }

    @Override
    public Boolean invoke(BoxWorkingMode boxWorkingMode) {
        return BoxWorkingModeUseCase.isHostMode(boxWorkingMode);
    }

    /**
     * The int argument is ignored.
     */
    public HostModeMapper(int i) {
    }
}

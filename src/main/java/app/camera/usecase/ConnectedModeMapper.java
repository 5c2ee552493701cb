package app.camera.usecase;

import com.dorratec.protocol.constants.BoxWorkingMode;

import ur.l_2;

/**
 * Maps box working mode to connected mode boolean.
 */
public final class ConnectedModeMapper implements l_2<BoxWorkingMode, Boolean> {
    /**
     * Stateless; the result comes entirely from BoxWorkingModeUseCase.isConnectedMode.
     */
    public ConnectedModeMapper() {
    }

    @Override
    public Boolean invoke(BoxWorkingMode mode) {
        return BoxWorkingModeUseCase.isConnectedMode(mode);
    }

    /**
     * The int argument is ignored.
     */
    public ConnectedModeMapper(int i) {
    }
}

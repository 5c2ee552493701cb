/*
 * Kotlin Function1 that turns a BoxWorkingMode into a Boolean by delegating to
 * BoxWorkingModeUseCase.isConnectedMode.
 */
package app.camera.usecase;

import com.dorratec.protocol.constants.BoxWorkingMode;

import kotlin.jvm.functions.Function1;

/**
 * Maps box working mode to connected mode boolean.
 */
public final class ConnectedModeMapper implements Function1<BoxWorkingMode, Boolean> {
    public ConnectedModeMapper() {
    }

    @Override
    public Boolean invoke(BoxWorkingMode mode) {
        return BoxWorkingModeUseCase.isConnectedMode(mode);
    }

    /**
     * Ignores its int argument and builds the same stateless mapper as the no-argument
     * constructor.
     */
    public ConnectedModeMapper(int i) {
    }
}

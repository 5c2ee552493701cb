/*
 * Kotlin Function1 that turns a BoxWorkingMode into a Boolean by delegating to
 * BoxWorkingModeUseCase.isHostMode.
 */
package app.camera.usecase;

import com.dorratec.protocol.constants.BoxWorkingMode;

import kotlin.jvm.functions.Function1;

/**
 * Maps box working mode to host mode boolean.
 */
public final class HostModeMapper implements Function1<BoxWorkingMode, Boolean> {
    public HostModeMapper() {
    }

    @Override
    public Boolean invoke(BoxWorkingMode boxWorkingMode) {
        return BoxWorkingModeUseCase.isHostMode(boxWorkingMode);
    }

    /**
     * Ignores its int argument and builds the same stateless mapper as the no-argument
     * constructor.
     */
    public HostModeMapper(int i) {
    }
}

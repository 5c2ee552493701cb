/*
 * Reacts to each BoxWorkingMode change by asking BoxWorkingModeUseCase to update its working mode.
 * The delivered mode is never passed on.
 */
package app.camera.usecase;

import androidx.lifecycle.Observer;

import com.dorratec.protocol.constants.BoxWorkingMode;

/**
 * Observer that updates working mode when box mode changes.
 */
public final class BoxModeObserver implements Observer<BoxWorkingMode> {
    public final BoxWorkingModeUseCase boxModeController;

    public BoxModeObserver(BoxWorkingModeUseCase boxModeController) {
        this.boxModeController = boxModeController;
    }

    @Override
    public void onChanged(BoxWorkingMode boxWorkingMode) {
        // The argument is unused, so a null mode triggers the same update.
        boxModeController.updateWorkingMode();
    }
}

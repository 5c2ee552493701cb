/*
 * Forwards every change of a Boolean LiveData to BoxWorkingModeUseCase.updateWorkingMode and
 * ignores the new value itself, including null.
 */
package app.camera.usecase;

import androidx.lifecycle.Observer;

/**
 * Observer that updates working mode when box flag changes.
 */
public final class BoxFlagObserver implements Observer<Boolean> {
    public final BoxWorkingModeUseCase boxModeController;

    public BoxFlagObserver(BoxWorkingModeUseCase boxModeController) {
        this.boxModeController = boxModeController;
    }

    @Override
    public void onChanged(Boolean value) {
        // The flag value is not passed on. Only the fact that a change happened matters here.
        boxModeController.updateWorkingMode();
    }
}

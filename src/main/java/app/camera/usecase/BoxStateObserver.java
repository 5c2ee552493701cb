/*
 * Triggers BoxWorkingModeUseCase.updateWorkingMode whenever an observed pair of box working modes
 * changes. The contents of the pair are not read.
 */
package app.camera.usecase;

import android.util.Pair;

import androidx.lifecycle.Observer;

import com.dorratec.protocol.constants.BoxWorkingMode;

/**
 * Observer that updates working mode when box state changes.
 */
public final class BoxStateObserver implements Observer<Pair<BoxWorkingMode, BoxWorkingMode>> {
    public final BoxWorkingModeUseCase boxModeController;

    public BoxStateObserver(BoxWorkingModeUseCase boxModeController) {
        this.boxModeController = boxModeController;
    }

    @Override
    public void onChanged(Pair<BoxWorkingMode, BoxWorkingMode> value) {
        // The pair, or a null pair, is ignored. Each notification causes exactly one update call.
        boxModeController.updateWorkingMode();
    }
}

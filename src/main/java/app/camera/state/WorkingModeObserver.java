/*
 * Ignores the value it receives and asks the owning BoxWorkingModeUseCase to run updateState, so
 * any change in an observed LiveData recomputes its state.
 */
package app.camera.state;

import androidx.lifecycle.Observer;

public final class WorkingModeObserver implements Observer {
    public final BoxWorkingModeUseCase owner;

    public WorkingModeObserver(BoxWorkingModeUseCase boxWorkingModeUseCase) {
        this.owner = boxWorkingModeUseCase;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        this.owner.updateState();
    }
}

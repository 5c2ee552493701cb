/*
 * A LiveData observer that ignores the emitted value and has the owning BoxWorkingModeUseCase
 * re-run updateState on every change.
 */
package app.camera.state;

import androidx.lifecycle.Observer;

public final class BooleanObserver implements Observer {
    public final BoxWorkingModeUseCase owner;

    public BooleanObserver(BoxWorkingModeUseCase boxWorkingModeUseCase) {
        this.owner = boxWorkingModeUseCase;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        this.owner.updateState();
    }
}

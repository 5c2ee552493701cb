/*
 * Observer that discards the new value and, on every change, makes its SynParamUseCase recompute
 * which controls are enabled.
 */
package app.camera.usecase;

import androidx.lifecycle.Observer;

public final class WireControllerTypeObserver implements Observer {
    public final SynParamUseCase useCase;

    public WireControllerTypeObserver(SynParamUseCase synParamUseCase) {
        this.useCase = synParamUseCase;
    }

    @Override
    public final void onChanged(Object value) {
        this.useCase.updateControlEnabled();
    }
}

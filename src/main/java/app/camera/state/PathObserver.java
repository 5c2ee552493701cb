/*
 * Registered on the PTZ path source of connectedLiveData. Each path change, with the value unused,
 * makes SynParamUseCase re-run updateConnected.
 */
package app.camera.state;

import androidx.lifecycle.Observer;

public final class PathObserver implements Observer {
    public final SynParamUseCase useCase;

    public PathObserver(SynParamUseCase synParamUseCase) {
        this.useCase = synParamUseCase;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        this.useCase.updateConnected();
    }
}

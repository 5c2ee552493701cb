/*
 * Registered on ptzStateLiveData as a source of connectedLiveData, so each new PTZ sync pair
 * re-runs SynParamUseCase.updateConnected; the value is ignored.
 */
package app.camera.state;

import androidx.lifecycle.Observer;

public final class PtzPairObserver implements Observer {
    public final SynParamUseCase useCase;

    public PtzPairObserver(SynParamUseCase synParamUseCase) {
        this.useCase = synParamUseCase;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        this.useCase.updateConnected();
    }
}

/*
 * Feeds stateLiveData: whenever the PTZ sync pair changes, SynParamUseCase.updateSynState merges
 * it again with the camera state, ignoring the emitted value.
 */
package app.camera.state;

import androidx.lifecycle.Observer;

public final class PtzStateObserver implements Observer {
    public final SynParamUseCase useCase;

    public PtzStateObserver(SynParamUseCase synParamUseCase) {
        this.useCase = synParamUseCase;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        this.useCase.updateSynState();
    }
}

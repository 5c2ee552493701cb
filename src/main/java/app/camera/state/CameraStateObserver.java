/*
 * Added to SynParamUseCase's stateLiveData for the camera sync pair. Any change, whatever its
 * value, re-runs updateSynState.
 */
package app.camera.state;

import androidx.lifecycle.Observer;

public final class CameraStateObserver implements Observer {
    public final SynParamUseCase useCase;

    public CameraStateObserver(SynParamUseCase synParamUseCase) {
        this.useCase = synParamUseCase;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        this.useCase.updateSynState();
    }
}

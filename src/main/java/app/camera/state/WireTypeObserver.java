/*
 * Attached to wireTypeLiveData inside connectedLiveData. Any wire type change, including a change
 * to null, triggers SynParamUseCase.updateConnected with the value unused.
 */
package app.camera.state;

import androidx.lifecycle.Observer;

public final class WireTypeObserver implements Observer {
    public final SynParamUseCase useCase;

    public WireTypeObserver(SynParamUseCase synParamUseCase) {
        this.useCase = synParamUseCase;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        this.useCase.updateConnected();
    }
}

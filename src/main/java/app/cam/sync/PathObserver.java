/*
 * Listens for a change of the PTZ parameter path and asks the held SynParamUseCase to recompute
 * whether the parameters are valid.
 */
package app.cam.sync;

import androidx.lifecycle.Observer;

public final class PathObserver implements Observer {
    public final SynParamUseCase useCase;

    public PathObserver(SynParamUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public final void onChanged(Object value) {
        String path = (String) value;
        this.useCase.updateParamsValid();
    }
}

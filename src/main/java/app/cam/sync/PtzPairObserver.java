/*
 * Listens for a change of the PTZ sync result pair and asks the held SynParamUseCase to recompute
 * whether the parameters are valid.
 */
package app.cam.sync;

import android.util.Pair;

import androidx.lifecycle.Observer;

public final class PtzPairObserver implements Observer {
    public final SynParamUseCase useCase;

    public PtzPairObserver(SynParamUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public final void onChanged(Object value) {
        Pair pair = (Pair) value;
        this.useCase.updateParamsValid();
    }
}

/*
 * Listens for a change of the camera sync result pair and asks the held SynParamUseCase to
 * recompute the combined sync state.
 */
package app.cam.sync;

import android.util.Pair;

import androidx.lifecycle.Observer;

public final class PtzStateObserver implements Observer {
    public final SynParamUseCase useCase;

    public PtzStateObserver(SynParamUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public final void onChanged(Object value) {
        Pair pair = (Pair) value;
        this.useCase.updateSynState();
    }
}

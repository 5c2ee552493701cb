/*
 * Links PTZ params changes to the merged camera state. SynParamUseCase adds it as a source of
 * cameraState, so a PTZ load starting, finishing or timing out recombines the overall sync state.
 */
package app.camera.usecase;

import android.util.Pair;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.dorratec.zyplay.app.cam.logic.ccs.params.EntityPtzParams;
import com.dorratec.zyplay.app.cam.logic.ccs.params.SynState;

/**
 * Observer that updates camera state when PTZ params change.
 */
public final class PtzStateObserver implements Observer<Pair<SynState, EntityPtzParams>> {
    public final SynParamUseCase useCase;

    public PtzStateObserver(SynParamUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public void onChanged(@Nullable Pair<SynState, EntityPtzParams> input) {
        // The pair is unused. updateCameraState reads both params LiveData values itself.
        useCase.updateCameraState();
    }
}

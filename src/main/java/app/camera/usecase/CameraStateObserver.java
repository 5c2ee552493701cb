/*
 * Hooks SynParamUseCase.updateCameraState to the camera params LiveData. SynParamUseCase adds it
 * as a source of its cameraState mediator, so each new camera sync state or payload recombines the
 * overall state.
 */
package app.camera.usecase;

import android.util.Pair;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.dorratec.zyplay.app.cam.logic.ccs.params.EntityCameraParams;
import com.dorratec.zyplay.app.cam.logic.ccs.params.SynState;

/**
 * Observer that updates camera state when camera params change.
 */
public final class CameraStateObserver implements Observer<Pair<SynState, EntityCameraParams>> {
    public final SynParamUseCase useCase;

    public CameraStateObserver(SynParamUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public void onChanged(@Nullable Pair<SynState, EntityCameraParams> input) {
        // The input may be null and is not read, because updateCameraState pulls the current pair
        // from cameraParamsLive itself.
        useCase.updateCameraState();
    }
}

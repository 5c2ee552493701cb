/*
 * Lets PTZ params changes re-evaluate SynParamUseCase.controlEnabled. It is registered as a
 * mediator source on ptzParamsLive, so a finished or failed PTZ load recomputes the
 * picture-transfer permission.
 */
package app.camera.usecase;

import android.util.Pair;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.dorratec.zyplay.app.cam.logic.ccs.params.EntityPtzParams;
import com.dorratec.zyplay.app.cam.logic.ccs.params.SynState;

/**
 * Observer that updates control enabled state when PTZ params change.
 */
public final class ControlEnabledObserver implements Observer<Pair<SynState, EntityPtzParams>> {
    public final SynParamUseCase useCase;

    public ControlEnabledObserver(SynParamUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public void onChanged(@Nullable Pair<SynState, EntityPtzParams> input) {
        // The pair is unused. updateControlEnabled reads the wire type, PTZ path and PTZ params
        // itself.
        useCase.updateControlEnabled();
    }
}

/*
 * Listens for a change of the wire controller type and asks the held SynParamUseCase to recompute
 * whether the PTZ parameters are valid for the new type.
 */
package app.cam.sync;

import androidx.lifecycle.Observer;

import com.dorratec.protocol.message.bl.ccs.CCSParams;

public final class WireTypeObserver implements Observer {
    public final SynParamUseCase useCase;

    public WireTypeObserver(SynParamUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public final void onChanged(Object value) {
        CCSParams.WireControlerType wireControlerType = (CCSParams.WireControlerType) value;
        this.useCase.updateParamsValid();
    }
}

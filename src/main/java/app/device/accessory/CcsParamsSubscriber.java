/*
 * Callback that casts the received value to CCSParams and forwards it, with the stored view model
 * and emitter, to AccessoryViewModel.onCcsParamsFrom.
 */
package app.device.accessory;

import app.callback.ValueCallback2;

import com.dorratec.protocol.message.bl.ccs.CCSParams;

import io.reactivex.SingleEmitter;

public final class CcsParamsSubscriber implements ValueCallback2 {
    public final AccessoryViewModel viewModel;
    public final SingleEmitter emitter;

    public CcsParamsSubscriber(AccessoryViewModel viewModel, SingleEmitter emitter) {
        this.viewModel = viewModel;
        this.emitter = emitter;
    }

    @Override
    public final void call(Object obj) {
        AccessoryViewModel.onCcsParamsFrom(viewModel, emitter, (CCSParams) obj);
    }

    /**
     * Errors are dropped, so the emitter stays pending until the detection's 4 s timeout fires.
     */
    @Override
    public void onError4(Throwable e) {
    }
}

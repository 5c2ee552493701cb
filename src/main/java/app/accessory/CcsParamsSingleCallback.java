/*
 * Adapts DeviceManager's Wi-Fi config result callback to an RxJava SingleEmitter. call casts the
 * result to CCSParams and hands it, together with the emitter, to the view model's handler, and
 * onError does nothing.
 */
package app.accessory;

import com.dorratec.protocol.message.bl.ccs.CCSParams;

import callback.ResultCallback;

import io.reactivex.SingleEmitter;

public final class CcsParamsSingleCallback implements ResultCallback {
    public final AccessoryViewModel viewModel;
    public final SingleEmitter emitter;

    public CcsParamsSingleCallback(AccessoryViewModel accessoryViewModel, SingleEmitter singleEmitter) {
        this.viewModel = accessoryViewModel;
        this.emitter = singleEmitter;
    }

    @Override
    public final void call(Object obj) {
        AccessoryViewModel.forwardParams(this.viewModel, this.emitter, (CCSParams) obj);
    }

    @Override
    public void onError(Throwable e) {
    }
}

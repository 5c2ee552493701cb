/*
 * Bridges the device holder's Wi-Fi config callback to a pending Single: each value, cast to
 * CCSParams, goes with the view model and emitter to AccessoryViewModel.onCcsParams, while
 * onError2 drops errors and leaves the Single to its timeout.
 */
package app.device;

import com.dorratec.protocol.message.bl.ccs.CCSParams;
import app.callback2.ValueCallback2;

import io.reactivex.SingleEmitter;

public final class AccessoryWifiCallback implements ValueCallback2 {

    public final AccessoryViewModel viewModel;
    public final SingleEmitter emitter;

    public AccessoryWifiCallback(AccessoryViewModel viewModel, SingleEmitter emitter) {
        this.viewModel = viewModel;
        this.emitter = emitter;
    }

    @Override
    public void onError2(Throwable st) {
    }

    @Override
    public final void call(Object arg) {
        AccessoryViewModel.onCcsParams(this.viewModel, this.emitter, (CCSParams) arg);
    }
}

/*
 * Bridges the device holder's modules callback to a pending Single: each value, cast to Modules,
 * goes with the view model and emitter to AccessoryViewModel.onModulesReceived, while onError2
 * drops errors and leaves the Single to its timeout.
 */
package app.device;

import com.dorratec.device.entities.Modules;
import app.callback2.ValueCallback2;

import io.reactivex.SingleEmitter;

public final class AccessoryModulesCallback implements ValueCallback2 {

    public final AccessoryViewModel viewModel;
    public final SingleEmitter emitter;

    public AccessoryModulesCallback(AccessoryViewModel viewModel, SingleEmitter emitter) {
        this.viewModel = viewModel;
        this.emitter = emitter;
    }

    @Override
    public void onError2(Throwable st) {
    }

    @Override
    public final void call(Object arg) {
        AccessoryViewModel.onModulesReceived(this.viewModel, this.emitter, (Modules) arg);
    }
}

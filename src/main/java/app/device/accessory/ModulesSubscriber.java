/*
 * Callback that casts the received value to Modules and forwards it, with the stored view model
 * and emitter, to AccessoryViewModel.onModules.
 */
package app.device.accessory;

import app.callback.ValueCallback2;

import com.dorratec.device.entities.Modules;

import io.reactivex.SingleEmitter;

public final class ModulesSubscriber implements ValueCallback2 {
    public final AccessoryViewModel viewModel;
    public final SingleEmitter emitter;

    public ModulesSubscriber(AccessoryViewModel viewModel, SingleEmitter emitter) {
        this.viewModel = viewModel;
        this.emitter = emitter;
    }

    @Override
    public final void call(Object obj) {
        AccessoryViewModel.onModules(viewModel, emitter, (Modules) obj);
    }

    /**
     * Errors are dropped, so the emitter stays pending until the detection's 5 s modules timeout
     * fires.
     */
    @Override
    public void onError4(Throwable e) {
    }
}

/*
 * Adapts DeviceManager's modules result callback to an RxJava SingleEmitter. call casts the result
 * to Modules and hands it to the view model, which emits it only when it carries a model. onError
 * does nothing.
 */
package app.accessory;

import com.dorratec.device.entities.Modules;

import callback.ResultCallback;

import io.reactivex.SingleEmitter;

public final class ModulesSingleCallback implements ResultCallback {
    public final AccessoryViewModel viewModel;
    public final SingleEmitter emitter;

    public ModulesSingleCallback(AccessoryViewModel accessoryViewModel, SingleEmitter singleEmitter) {
        this.viewModel = accessoryViewModel;
        this.emitter = singleEmitter;
    }

    @Override
    public final void call(Object obj) {
        AccessoryViewModel.forwardModules(this.viewModel, this.emitter, (Modules) obj);
    }

    @Override
    public void onError(Throwable e) {
    }
}

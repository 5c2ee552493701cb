/*
 * Bridges a ValueCallback2 into activation handling: call hands the result, as DeviceInfo2, to
 * ActivationViewModel.handleDeviceInfo with the stored view model and Single emitter, and onError
 * does nothing.
 */
package app.activation;

import app.callback.ValueCallback2;

import com.dorratec.device.active.ActivationViewModel;

import device.connection.DeviceInfo2;

import io.reactivex.SingleEmitter;

public final class ActivationSubscriber implements ValueCallback2 {

    public final ActivationViewModel viewModel;
    public final SingleEmitter emitter;

    public ActivationSubscriber(ActivationViewModel viewModel, SingleEmitter emitter) {
        this.viewModel = viewModel;
        this.emitter = emitter;
    }

    @Override
    public void onError(Throwable errorData) {
    }


    @Override
    public final void call(Object result) {
        // A result of any other type throws ClassCastException at this cast.
        com.dorratec.device.active.ActivationViewModel.handleDeviceInfo(viewModel, emitter, (DeviceInfo2) result);
    }
}

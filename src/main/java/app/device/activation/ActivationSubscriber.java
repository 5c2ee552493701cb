/*
 * Adapts a ValueCallback2 to the activation flow: each delivered value goes, with the held view
 * model and Single emitter, to ActivationViewModel.handleDeviceInfo, and errors are ignored.
 */
package app.device.activation;

import app.callback2.ValueCallback2;
import app.device.rx.DeviceInfo2;

import com.dorratec.device.active.ActivationViewModel;

import io.reactivex.SingleEmitter;

public final class

ActivationSubscriber implements ValueCallback2 {
    public final ActivationViewModel viewModel;
    public final SingleEmitter emitter;

    public ActivationSubscriber(ActivationViewModel activationViewModel, SingleEmitter singleEmitter) {
        viewModel = activationViewModel;
        emitter = singleEmitter;
    }

    @Override
    public void onError2(Throwable e) {
    }

    @Override
    public final void call(Object value) {
        // The value is cast to DeviceInfo2, so a value of any other type throws ClassCastException
        // here.
        ActivationViewModel.handleDeviceInfo(viewModel, emitter, (DeviceInfo2) value);
    }
}

/*
 * Adapts an activation query's callback to an RxJava Single: the reported activation state becomes
 * the Single's value, and a failure becomes its error through tryOnError.
 */
package com.dorratec.device.connection;

import app.callback2.ValueCallback2;

import io.reactivex.SingleEmitter;

public class ActivatedCallback implements ValueCallback2<Boolean> {

    private final DeviceStateCheck check;
    private final SingleEmitter emitter;

    public ActivatedCallback(final DeviceStateCheck check, final SingleEmitter emitter) {
        this.check = check;
        this.emitter = emitter;
    }

    @Override
    public void onError2(Throwable e) {
        emitter.tryOnError(e);
    }

    @Override
    public void call(Boolean activateState) {
        emitter.onSuccess(activateState);
    }
}

/*
 * Turns a reachability query into a Single of Boolean. An error emits false without touching
 * state, and a false answer also sets the shared check's reachable flag, so later ensureReachable
 * calls return false at once.
 */
package com.dorratec.device.connection;

import app.callback2.ValueCallback2;

import io.reactivex.SingleEmitter;

public class ReachabilityCallback implements ValueCallback2<Boolean> {

    private final DeviceStateCheck check;
    private final SingleEmitter emitter;

    public ReachabilityCallback(final DeviceStateCheck check, final SingleEmitter emitter) {
        this.check = check;
        this.emitter = emitter;
    }

    @Override
    public void onError2(Throwable e) {
        emitter.onSuccess(false);
    }

    @Override
    public void call(Boolean reachable) {
        if (reachable) {
            emitter.onSuccess(true);
        } else {
            check.reachable = false;
            emitter.onSuccess(false);
        }
    }
}

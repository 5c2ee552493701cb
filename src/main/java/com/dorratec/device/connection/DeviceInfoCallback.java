/*
 * Feeds a device-info query into a Single: the returned DeviceInfo2 is stored on the shared
 * DeviceStateCheck and the Single emits true, while any failure is replaced by one fixed
 * IllegalStateException that drops the original cause.
 */
package com.dorratec.device.connection;

import app.callback2.ValueCallback2;
import app.device.rx.DeviceInfo2;

import io.reactivex.SingleEmitter;

public class DeviceInfoCallback implements ValueCallback2<DeviceInfo2> {

    private final DeviceStateCheck check;
    private final SingleEmitter emitter;

    public DeviceInfoCallback(final DeviceStateCheck check, final SingleEmitter emitter) {
        this.check = check;
        this.emitter = emitter;
    }

    @Override
    public void onError2(Throwable e) {
        emitter.tryOnError(new IllegalStateException("get device info fail"));
    }

    @Override
    public void call(DeviceInfo2 deviceInfo) {
        check.deviceInfo = deviceInfo;
        emitter.onSuccess(true);
    }
}

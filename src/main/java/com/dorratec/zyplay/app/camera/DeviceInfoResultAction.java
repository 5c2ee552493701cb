/*
 * Callback typed for DeviceInfo2 results; call and onError2 both take no action, so any value or
 * error passed in has no effect.
 */
package com.dorratec.zyplay.app.camera;

import app.device.rx.DeviceInfo2;

import app.callback2.ValueCallback2;

public final class DeviceInfoResultAction implements ValueCallback2<DeviceInfo2> {

    public DeviceInfoResultAction() {
    }

    public DeviceInfoResultAction(int i) {
    }

    @Override
    public void onError2(Throwable error) {

    }

    @Override
    public void call(DeviceInfo2 args) {
    }
}

/*
 * Receives a SettingsReader2 through call and passes it to CameraUtils.onBoxModeChanged; onError2
 * takes no action, and the int constructor builds the same handler as the default one.
 */
package com.dorratec.zyplay.app.camera;

import app.callback2.ValueCallback2;

import reader.SettingsReader2;

public final class DeviceStateResultAction implements ValueCallback2<SettingsReader2> {

    public DeviceStateResultAction() {
    }

    public DeviceStateResultAction(int i) {
    }

    @Override
    public void onError2(Throwable error) {

    }

    @Override
    public void call(SettingsReader2 state) {
        CameraUtils.onBoxModeChanged(state);
    }
}

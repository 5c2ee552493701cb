/*
 * Callback typed for Modules results; call and onError2 both take no action, so any value or error
 * passed in has no effect.
 */
package com.dorratec.zyplay.app.camera;

import com.dorratec.device.entities.Modules;

import app.callback2.ValueCallback2;

public final class ModulesResultAction implements ValueCallback2<Modules> {

    public ModulesResultAction() {
    }

    public ModulesResultAction(int i) {
    }

    @Override
    public void onError2(Throwable error) {
    }

    @Override
    public void call(Modules module) {
    }
}
